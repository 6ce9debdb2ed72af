/*
 * Hosts the "who rides" form fragment and, on request, layers a dial-code picker on top of it in
 * the same container. onCreate adds the form once under the tag "EvvaRiaFormFragment", and the
 * evvaRiaFormFragment getter finds it again by that same tag. openSomebodyForm pushes a
 * CountryCode fragment onto the back stack. onDialCodeSelected hands the chosen code to the form
 * and then pops the picker, which brings the form back.
 */
package ua.com.renritra.screen.flow.evvaria

import android.os.Bundle
import ua.evrivel.base.BaseActivity
import countrylist2.CountryCode
import dialcode.DialCodeListener
import ua.com.renritra.util.hideKeyboard
import app.intent.getRider
import ui.helpers.createExitTransition
import ua.com.renritra.R
import evvaria.form.EvvaRiaFormFragment

class EvvaRiaActivity : BaseActivity(R.layout.activity_who_rides), DialCodeListener {

    /**
     * Looks the fragment up by tag on each access, so it returns null while the form is not
     * attached or when the tag belongs to some other fragment type.
     */
    private val evvaRiaFormFragment: EvvaRiaFormFragment?
        get() {
            val fragment = supportFragmentManager.findFragmentByTag("EvvaRiaFormFragment")
            return if (fragment is EvvaRiaFormFragment) fragment else null
        }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The base class may already have called finish during super.onCreate; returning here
        // keeps a finishing activity from adding the form.
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        addFormFragment()
    }

    private fun addFormFragment() {
        val formFragment = supportFragmentManager.findFragmentById(
            R.id.flEvvaRiaContainer
        )
        // After recreation the fragment manager restores the form into the container by itself, so
        // adding it again would stack a second copy.
        if (formFragment == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.flEvvaRiaContainer,
                    EvvaRiaFormFragment.newInstance(intent.getRider()),
                    "EvvaRiaFormFragment"
                )
                .commit()
        }
    }

    fun openSomebodyForm(str: String?) {
        val countryCodeFragment = CountryCode.newInstance(str)
        countryCodeFragment.setEnterTransition(createExitTransition())
        supportFragmentManager
            .beginTransaction()
            .add(R.id.flEvvaRiaContainer, countryCodeFragment)
            .addToBackStack(CountryCode::class.java.simpleName)
            .commit()
    }

    override fun onDialCodeSelected(dialCode: String) {
        evvaRiaFormFragment?.setDialCode(dialCode)
        // Pops the CountryCode back-stack entry, so the form is visible again once it has received
        // the code.
        onBackPressed()
    }

    fun onHideKeyboard() {
        hideKeyboard()
    }
}
