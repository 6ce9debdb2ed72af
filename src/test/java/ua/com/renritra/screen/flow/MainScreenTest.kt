package ua.com.renritra.screen.flow

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import launcher.Screens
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
import ua.com.renritra.screen.flow.citylist.CityListActivity
import ua.com.renritra.screen.nointernet.NoInternetActivity
import ua.com.renritra.screen.sidebar.settings.SettingsActivity
import ua.com.renritra.uicomponents.util.cell.getCellRootView

/** The main screen's jobs, as a signed-in rider does them from the start (the app's own EvrivelApp and backend calls). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderChangesTheCity() {
        val main = openMain()
        main.findViewById<View>(R.id.tvCity).performClick()
        val cityList = StartLauncher.follow(main)
        assertTrue(cityList is CityListActivity)

        rowShowing(cityList.findViewById(R.id.rvCityList), "Lviv").getCellRootView().performClick()

        // The stand-in keeps the rider's new city, and the main screen opens again in it: the rider, located in
        // Kyiv, is outside it, so the home shows the another-city hint.
        val shown = StartLauncher.follow(cityList) as MainActivity
        assertEquals(2, backend.rider(PHONE).cityId)
        val hint = shown.getString(R.string.pickup_hint_another_city_title)
        StartLauncher.awaitUntil { shown.findViewById<TextView>(R.id.tvCity).text.toString() == "Lviv" &&
            StartLauncher.texts(shown.window.decorView).any { hint in it } }
    }

    @Test
    fun riderOpensTheSidebarAndItsSettings() {
        val main = openMain()
        main.findViewById<View>(R.id.ibMenu).performClick()
        // The drawer slides in as the window is drawn.
        repeat(2) {
            StartLauncher.awaitMainLooper()
            Screens.write(main, "sidebar")
        }
        assertTrue(main.findViewById<DrawerLayout>(R.id.dlFlowDrawer).isDrawerOpen(GravityCompat.START))

        rowShowing(main.findViewById(R.id.rvSidebarItems), main.getString(R.string.sidebar_settings_title)).performClick()
        StartLauncher.awaitMainLooper()

        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun noInternetScreenShowsWhileTheBackendDoesNotAnswerAndTryAgainOpensTheMainScreen() {
        StartLauncher.signIn(backend, PHONE)
        backend.stop()
        val noInternet = StartLauncher.start()
        assertTrue(noInternet is NoInternetActivity)

        // The backend answers again (on a new port), and trying again opens the main screen.
        StartLauncher.pointAt(backend.start())
        noInternet.findViewById<View>(R.id.btnNoInternetTryAgain).performClick()
        assertTrue(StartLauncher.follow(noInternet) is MainActivity)
    }

    @Test
    fun homeOffersTheRateTheAppSheetAfterTheRidersThirdTripAndItsRateNowOpensTheStore() {
        // Three of the rider's rides end (the driver completes each), and the home screen opens after them.
        repeat(3) { backend.completeOrder(PHONE, backend.addActiveOrder(PHONE, "running", "Khreshchatyk 1", "Peremohy 10", 100.0, "Petro")) }
        val main = openMain()

        StartLauncher.awaitUntil { main.getString(R.string.rate_app_now) in StartLauncher.texts(main.findViewById(R.id.bottomSheetContent)) }
        // Rate now opens the app's store page.
        main.findViewById<View>(R.id.btRateAppNow).findViewById<View>(R.id.cvCellBlockMainButton).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=ua.com.renritra", shadowOf(main).nextStartedActivity.dataString)
    }

    private fun openMain(): MainActivity {
        StartLauncher.signIn(backend, PHONE)
        return StartLauncher.start() as MainActivity
    }

    /** The row of a list that shows this text. */
    private fun rowShowing(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in StartLauncher.texts(it) }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
