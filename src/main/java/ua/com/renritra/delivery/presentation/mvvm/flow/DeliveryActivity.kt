/*
 * Hosts the delivery order flow in a single container. On first creation it shows the order info
 * screen built from the launching intent's arguments. A dial code screen can replace it, and the
 * chosen code is handed back to the order info fragment, which is found by tag, before the back
 * action runs.
 */
package ua.com.renritra.delivery.presentation.mvvm.flow

import android.os.Bundle
import ua.evrivel.base.BaseActivity
import resources.R
import dialcode.DialCodeFragment
import listeners.DialCodeListener
import utils.DeliveryIntentArgs
import utils.addFragment
import orderinfo.DeliveryOrderInfoFragment

class DeliveryActivity : BaseActivity(R.layout.activity_delivery), DialCodeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        showInitialFragment()
    }

    /**
     * Dial code result callback; if no matching fragment is found, the code is dropped but the
     * back action still runs.
     */
    override fun onDialCodeSelected(dialCode: String) {
        findInfoFragment()?.setDialCode(dialCode)
        onBackPressed()
    }

    fun showDialCodeScreen(dialCode: String) {
        replaceFragment(R.id.container, screenFactory().createDialCodeScreen(dialCode), false)
    }

    private fun findInfoFragment(): DialCodeFragment? {
        // Yields null both when no fragment has this tag and when the tagged fragment is not a
        // DialCodeFragment.
        return supportFragmentManager.findFragmentByTag(DeliveryOrderInfoFragment::class.java.simpleName) as? DialCodeFragment
    }

    private fun showInitialFragment() {
        // The container is only filled when empty, so a fragment restored after recreation is not
        // added twice.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val carClassOrderInfo = intent?.let { DeliveryIntentArgs.extract(it) }
            // Without extractable delivery arguments nothing is added and the container stays
            // empty.
            if (carClassOrderInfo != null) {
                val fragment = DeliveryOrderInfoFragment.newInstance(carClassOrderInfo)
                supportFragmentManager.addFragment(fragment, R.id.container, false, allowStateLoss = false)
            }
        }
    }

}
