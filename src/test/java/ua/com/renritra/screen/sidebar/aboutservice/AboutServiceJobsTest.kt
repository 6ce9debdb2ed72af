package ua.com.renritra.screen.sidebar.aboutservice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.getContentView
import app.order.ui.SidebarItem
import backend.BackendStandIn
import insurance.InsuranceFragment
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.flow.SidebarItemClickRunnable

/**
 * The sidebar's support and about-the-service pages, as a signed-in rider opens them from the main
 * screen; what they show comes from the rider's city settings on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AboutServiceJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a freshly started backend, and
     * the launcher points at it before the test body runs.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderCallsTheCitySupportFromTheSidebar() {
        // The setting is written before openSupport, so it is in place when the screen opens; the
        // asserted tel: URI carries this exact number.
        backend.citySettings(1).mobileSettings["customer_service_number"] = "+380441234567"
        val support = openSupport()

        support.findViewById<View>(R.id.tmSupport).getContentView().performClick()
        StartLauncher.awaitMainLooper()
        // The messengers are off in the remote config's defaults: the sheet offers the city's phone.
        val messengers = support.findViewById<RecyclerView>(R.id.rvList)
        // Exactly one row means the phone alone is offered; any enabled messenger would add a row.
        assertEquals(1, messengers.adapter!!.itemCount)
        messengers.findViewHolderForAdapterPosition(0)!!.itemView.getContentView().performClick()

        // nextStartedActivity takes the first intent the support screen started; its data must be
        // the number under a tel: scheme.
        assertEquals("tel:+380441234567", shadowOf(support).nextStartedActivity.data.toString())
    }

    @Test
    fun riderReadsTheInsurancePageOfTheSupportScreen() {
        backend.citySettings(1).mobileSettings["is_insurance_enabled"] = true
        val support = openSupport()

        support.findViewById<View>(R.id.tmInsurance).getContentView().performClick()
        StartLauncher.awaitMainLooper()

        // The insurance page is looked for in flContainer, and its texts must include the
        // insurance_descr string.
        val shown = support.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(shown is InsuranceFragment)
        assertTrue(support.getString(R.string.insurance_descr) in StartLauncher.texts(shown!!.requireView()))
    }

    @Test
    fun riderOpensTheTermsOfServiceFromAboutTheService() {
        // The link is set in city 1's settings before the screen opens, so the tap must start a
        // view of this same URL.
        backend.citySettings(1).mobileSettings["user_agreement_link"] = "https://example.org/kyiv/terms"
        val about = openFromSidebar(SidebarItem.SettingsItem.AboutService)

        about.findViewById<View>(R.id.tlModuleCellTermsOfService).getContentView().performClick()
        StartLauncher.awaitMainLooper()

        assertEquals("https://example.org/kyiv/terms", shadowOf(about).nextStartedActivity.data.toString())
    }

    /** Runs a sidebar item of the signed-in rider's main screen, as the sidebar does on a tap. */
    private fun openFromSidebar(item: SidebarItem): AboutServiceActivity {
        // Signing in comes before start(), and the cast to MainActivity fails the test if the
        // launcher opens anything else.
        StartLauncher.signIn(backend, "380501234567")
        val main = StartLauncher.start() as MainActivity
        SidebarItemClickRunnable(item, main).run()
        // The sidebar item starts a new screen from main; follow hands it back, and the cast fails
        // the test if it is not AboutServiceActivity.
        return StartLauncher.follow(main) as AboutServiceActivity
    }

    private fun openSupport() = openFromSidebar(SidebarItem.IconItem.Support)

    /**
     * Runs once before any test of the class, ahead of every backend instance.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
