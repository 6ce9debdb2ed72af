package ua.com.renritra.screen

import backend.BackendStandIn
import launcher.StartLauncher
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.flow.main.v2.HomeFragment
import ua.com.renritra.screen.flow.map.v2.EvrivelMapFragment
import ua.com.renritra.screen.flow.map.v2.MapViewModel

/** The start from the launcher intent: StartActivity routes a rider with no session to sign-in, a signed-in one to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun withNoSessionTheSignInScreenShows() {
        assertTrue(StartLauncher.start() is AuthActivity)
    }

    @Test
    fun withASessionTheMainScreenShowsTheHomeScreenInTheRidersCity() {
        StartLauncher.signIn(backend, PHONE)
        // A driver at Khreshchatyk 22 (300 m from the rider), another at Peremohy 10 (5 km away).
        val near = backend.placeDriver(50.4474, 30.5221, 90)
        backend.placeDriver(50.4547, 30.4470, 180)
        val main = StartLauncher.start() as MainActivity

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flFlowContainer) is HomeFragment)
        assertEquals("Kyiv", main.findViewById<android.widget.TextView>(R.id.tvCity).text.toString())
        // Unlike the check above, which reads one TextView, this searches every text under the
        // decor view.
        assertTrue(StartLauncher.texts(main.window.decorView).contains("Kyiv"))
        // The home's map asks for the drivers nearby at the pickup (Khreshchatyk 1): only the near one comes back.
        val map = ViewModelProvider(main.supportFragmentManager.findFragmentById(R.id.flowMap) as EvrivelMapFragment).get(MapViewModel::class.java)
        var drivers: List<Pair<String, Int>>? = null
        // The success callback keeps only the first half of the pair and records each driver as id
        // to bearing; drivers stays null until it fires.
        map.getDriversWithIcons(50.4501, 30.5234).subscribe({ (found, _) -> drivers = found.drivers.map { it.id to it.bearing } }, { throw it })
        // Waits for the callback, since asserting straight away could compare against null.
        StartLauncher.awaitUntil { drivers != null }
        // Bearings tell the two drivers apart: only the one placed with 90 may come back, and the
        // one with 180 must be left out.
        assertEquals(listOf(near to 90), drivers)
    }

    @Test
    fun aGeoLinkOnTheEmptyRouteOfTheStartBecomesThePickup() {
        StartLauncher.signIn(backend, PHONE)
        val main = StartLauncher.start("geo:50.4519,30.5147") as MainActivity
        val pickup = { StartLauncher.texts(main.findViewById(R.id.tmStartRoutePointGpsEnabledHome)) }

        // Polls for either street name, because the pickup text fills in later; the next line then
        // demands the exact one.
        StartLauncher.awaitUntil { pickup().any { "Volodymyrska" in it || "Khreshchatyk" in it } }
        // The message is the whole pickup text list, so a failure shows what was there instead.
        assertTrue(pickup().toString(), pickup().contains("Volodymyrska, 40"))
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
