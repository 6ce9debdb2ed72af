package ua.com.renritra.screen.sidebar.wallet.promocodes

import android.os.Bundle
import fragments.replaceFragment
import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseActivity
import ua.com.renritra.util.bundle.isDebug

/**
 * Hosts the promo codes list; the debug flag from the launch intent selects the debug list.
 */
class PromocodesActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        supportActionBar?.hide()
        // After recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(
                PromocodesFragment.newInstance(intent.isDebug()),
                R.id.flContainer,
                addToBackStack = false
            )
        }
    }
}
