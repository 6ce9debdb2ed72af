package ua.com.renritra.screen.sidebar.wallet

import android.os.Bundle
import editcard.EditCardNameFragment
import app.order.text.addFragment
import app.intent.isDebug
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity
import app.wallet2.WalletItem
import app.wallet.WalletFragment
import app.screen.contract.WalletView

class WalletActivity : BaseActivity(R.layout.activity_frame_container), WalletView {

    /**
     * Opens the name editor for the chosen card in the same container as the wallet list.
     */
    override fun onWalletItemSelected(card: WalletItem) {
        supportFragmentManager.addFragment(EditCardNameFragment.newInstance(card), R.id.flContainer)
    }

    /**
     * Hosts the wallet fragment in a single frame container and opens the card-name editor when a
     * wallet item is selected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(
                WalletFragment.create(intent.isDebug()),
                R.id.flContainer,
                false,
                "WalletFragment"
            )
        }
    }
}
