/*
 * Hosts one of several information screens in a single frame container and picks the fragment from
 * an AboutScreen value. On a fresh start, onCreate shows the screen named by the launch intent, or
 * HOME when the intent names none. After a restore, no screen is built, because the fragment
 * manager brings back its own fragments. showScreen can also be called later to swap screens. Only
 * screens after the first get a back stack entry and animation.
 */
package ua.com.renritra.screen.sidebar.aboutservice

import android.os.Bundle
import app.about.AboutFragment
import ui.aboutservice.AboutServiceFragment
import ui.payment.AboutPaymentFragment
import ua.com.renritra.util.bundle.AboutScreen
import priravo.PriraVoFragment
import ua.evrivel.base.BaseActivity
import androidx.fragment.app.Fragment
import app.intent.getAboutScreen
import insurance.InsuranceFragment
import orderoptions.ui.OptionDetailsFragment
import ua.com.renritra.screen.sidebar.aboutservice.pool.AboutPoolFragment
import app.support.SupportFragment
import ua.com.renritra.R
import fragments.replaceFragment
import app.order.ui.UiAdditionalService

class AboutServiceActivity : BaseActivity(R.layout.activity_frame_container) {

    /**
     * Builds a new fragment on every call. The when has no else branch, so any new AboutScreen
     * value needs its own branch here before this compiles.
     */
    private fun createFragment(screen: AboutScreen): Fragment =
        when (screen) {
            AboutScreen.HOME -> AboutServiceFragment()
            AboutScreen.TARIFFS -> PriraVoFragment()
            AboutScreen.PAYMENTS -> AboutPaymentFragment()
            AboutScreen.INSURANCE -> InsuranceFragment()
            AboutScreen.IDLE -> AboutFragment()
            AboutScreen.DISPATCHER -> SupportFragment.create()
            // DELIVERY reuses the generic option details screen, passing a fixed service key
            // instead of having a dedicated fragment.
            AboutScreen.DELIVERY -> OptionDetailsFragment.newInstance(
                uiAdditionalService = UiAdditionalService("courier_delivery")
            )
            AboutScreen.POOL -> AboutPoolFragment()
        }

    fun showScreen(aboutScreen: AboutScreen) {
        // The first screen goes without back stack entry and animation
        val hasFragments = supportFragmentManager.fragments.isNotEmpty()
        val fragment = createFragment(aboutScreen)
        supportFragmentManager.replaceFragment(
            fragment, R.id.flContainer,
            hasFragments, withAnimation = hasFragments
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base setup has already finished the activity, it returns early so no screen is
        // built.
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        // A non-null state means the fragment manager restores the shown fragment and back stack,
        // so creating one here would stack a duplicate.
        if (savedInstanceState == null) {
            showScreen(intent?.getAboutScreen() ?: AboutScreen.HOME)
        }
    }
}
