/*
 * Hosts the delivery order fragment for the car class passed in the intent under "CAR_CLASS". It
 * shows a country code list when a dial code is being picked, then passes the chosen code back to
 * the delivery fragment.
 */
package ua.com.renritra.screen.flow.delivery

import android.os.Bundle
import app.address.OrderOptions
import app.intent.getCarClassForKey
import app.order.ui.UiCarClass
import kh.BaseFragment
import countrylist2.CountryCode
import delivery.order.DeliveryOrderFragment
import dialcode.DialCodeListener
import fragments.replaceFragment
import app.order.text.addFragment
import order.flow.BackPressHandlerFragment
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity

class RideHailingDeliveryActivity : BaseActivity(R.layout.activity_frame_container), DialCodeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        showDeliveryFragment()
    }

    private fun showDeliveryFragment() {
        // Adds a fragment only when the container is empty, so an existing fragment survives
        // recreation; nothing is shown if the extra is missing or is not a UiCarClass.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            (intent.getCarClassForKey("CAR_CLASS")?.let(::createFragment) as? BaseFragment)
                ?.let {
                    supportFragmentManager.addFragment(it, R.id.flContainer, false, animate = false)
                }
        }
    }

    private fun createFragment(option: OrderOptions): DeliveryOrderFragment? {
        return (option as? UiCarClass)?.let { DeliveryOrderFragment.newInstance(it) }
    }

    /**
     * Hands the code to the delivery fragment, then runs the normal back handling to leave the
     * list.
     */
    override fun onDialCodeSelected(dialCode: String) {
        findDeliveryFragment()?.showDialCode(dialCode)
        onBackPressed()
    }

    /**
     * The current fragment first handles back itself if it is a BackPressHandlerFragment; the
     * default back behaviour then runs in every case.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.flContainer) as? BackPressHandlerFragment)
            ?.handleBackPress()
        super.onBackPressed()
    }

    /**
     * Looks the fragment up by the class's simple name as its tag and returns null if it is absent
     * or is not a listener.
     */
    private fun findDeliveryFragment(): delivery.order.DialCodeListener? {
        val fragment = supportFragmentManager.findFragmentByTag(DeliveryOrderFragment::class.java.simpleName)
        return fragment as? delivery.order.DialCodeListener
    }

    /**
     * Replaces the container's content with the country list, starting from the given code.
     */
    fun showDialCodeFragment(dialCode: String) {
        supportFragmentManager.replaceFragment(CountryCode.newInstance(dialCode), R.id.flContainer, false)
    }
}
