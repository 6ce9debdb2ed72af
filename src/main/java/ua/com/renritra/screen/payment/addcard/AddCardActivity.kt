/*
 * Hosts the add-card flow by asking the view model which card-binding provider is supported and
 * putting that provider's fragment into flContainer. The child fragments end the screen through
 * the AddCardListener callbacks, which set RESULT_OK or RESULT_CANCELED before finishing. The
 * provider is only requested on a fresh start, because after recreation the fragment manager
 * restores the fragment that was already shown.
 */
package ua.com.renritra.screen.payment.addcard

import android.app.Activity
import android.os.Bundle
import ui.base2.ViewModelActivity
import app.payment2.AddFondyCardFragment
import app.payment2.AddEvrivelCardFragment
import fragments.replaceFragment
import ua.com.renritra.R
import ua.com.renritra.screen.payment.addcard.wfp.AddCardViewModel
import app.payment.wfp.WfpFragment

class AddCardActivity : ViewModelActivity<AddCardViewModel>(R.layout.activity_frame_container),
    AddCardListener {
    /**
     * Backs isTransparentStatusBar and starts as false.
     */
    private var cardBindAllowed = false

    private fun subscribeSupportedCardBindProviders() {
        addToDisposables(viewModel.observeCardBindProvider()
            .subscribe(::handleSupportedCardBindProvidersResult, ::defaultErrorHandle))
    }

    override fun provideViewModelClass() = AddCardViewModel::class.java

    /**
     * Matches exact, case-sensitive strings. Any other value, such as "wayforpay", opens no
     * fragment and leaves the container empty.
     */
    private fun handleSupportedCardBindProvidersResult(config: String) {
        when (config) {
            "WayForPay" -> openWayForPayFragment()
            "Fondy" -> openFondyFragment()
            "UaPay" -> openUaPayFragment()
        }
    }

    override fun closeScreenWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun closeScreenNoResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class may already have called finish during super.onCreate, so setup is skipped
        // in that case.
        if (isFinishing()) {
            return
        }
        supportActionBar?.hide()
        // A saved state means the fragment manager already re-added the provider fragment.
        // Subscribing again would replace it and lose its state.
        if (savedInstanceState == null) {
            subscribeSupportedCardBindProviders()
        }
    }

    private fun openFondyFragment() {
        supportFragmentManager.replaceFragment(AddFondyCardFragment.newInstance(), R.id.flContainer, false)
    }

    private fun openUaPayFragment() {
        supportFragmentManager.replaceFragment(AddEvrivelCardFragment.newInstance(), R.id.flContainer, false)
    }

    private fun openWayForPayFragment() {
        supportFragmentManager.replaceFragment(WfpFragment(), R.id.flContainer, false)
    }

    override val isTransparentStatusBar: Boolean get() = cardBindAllowed
}
