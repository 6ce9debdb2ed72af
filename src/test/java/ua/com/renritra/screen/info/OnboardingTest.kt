package ua.com.renritra.screen.info

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.navigation.ActivityNavigator
import backend.BackendStandIn
import cellext.clickableView
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

/** The onboarding wizard, as the service menu's onboarding cell opens it: the signed-in rider pages through and finishes. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val backend = BackendStandIn()

    @After
    fun stop() = StartLauncher.stop(backend)

    @Test
    fun riderPagesThroughTheOnboardingAndFinishes() {
        StartLauncher.pointAt(backend.start())
        StartLauncher.signIn(backend, "380501234567")
        // The service menu, as the settings' debug row opens it (the row shows in debug mode only).
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openServiceMenu(caller)
        val menu = StartLauncher.follow(caller)
        tap(menu.findViewById<TripleModuleCellView>(R.id.lastStepModuleCell).clickableView())
        val wizard = StartLauncher.follow(menu) as WizardActivity

        val pager = wizard.findViewById<ViewPager>(R.id.viewPager)
        StartLauncher.awaitUntil { pager.adapter?.count == 4 }
        assertTrue(StartLauncher.texts(wizard.window.decorView).contains(wizard.getString(R.string.onboarding_1_title)))
        repeat(3) { tap(wizard.findViewById(R.id.ivNext)) }
        assertEquals(3, pager.currentItem)
        assertFalse(wizard.isFinishing)

        // The last page's Finish, on the page the pager shows.
        val page = wizard.supportFragmentManager.fragments.single { it.isResumed && it.requireArguments().getInt("POSITION") == 3 }
        tap(page.requireView().findViewById<View>(R.id.onboardingInfoView).findViewById(R.id.btFinish))

        assertTrue(wizard.isFinishing)
    }

    /** A rider's tap on a view once it shows. */
    private fun tap(view: View) {
        StartLauncher.awaitUntil { view.isShown }
        view.performClick()
        StartLauncher.awaitMainLooper()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
