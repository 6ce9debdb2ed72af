package ua.com.renritra.screen.info

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import app.navigation.ActivityNavigator
import launcher.StartLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R

/** The onboarding wizard, as the service menu's onboarding cell opens it: the rider pages through and finishes. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun riderPagesThroughTheOnboardingAndFinishes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openWizardFirstStep(host)
        val intent = shadowOf(host).nextStartedActivity
        val wizard = Robolectric.buildActivity(WizardActivity::class.java, intent).setup().get()
        StartLauncher.awaitMainLooper()

        val pager = wizard.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.count)
        assertTrue(StartLauncher.texts(wizard.window.decorView).contains(wizard.getString(R.string.onboarding_1_title)))
        repeat(3) {
            wizard.findViewById<android.view.View>(R.id.ivNext).performClick()
            StartLauncher.awaitMainLooper()
        }
        assertEquals(3, pager.currentItem)

        val page = wizard.supportFragmentManager.fragments.last { it.isResumed && it.requireArguments().getInt("POSITION") == 3 }
        page.requireView().findViewById<android.view.View>(R.id.btFinish).performClick()
        StartLauncher.awaitMainLooper()

        assertTrue(wizard.isFinishing)
    }
}
