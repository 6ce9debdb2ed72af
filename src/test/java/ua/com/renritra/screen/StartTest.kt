package ua.com.renritra.screen

import backend.BackendStandIn
import launcher.StartLauncher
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
        val main = StartLauncher.start() as MainActivity

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flFlowContainer) is HomeFragment)
        assertEquals("Kyiv", main.findViewById<android.widget.TextView>(R.id.tvCity).text.toString())
        assertTrue(StartLauncher.texts(main.window.decorView).contains("Kyiv"))
    }

    @Test
    fun aGeoLinkOnTheEmptyRouteOfTheStartBecomesThePickup() {
        StartLauncher.signIn(backend, PHONE)
        val main = StartLauncher.start("geo:50.4519,30.5147") as MainActivity
        val pickup = { StartLauncher.texts(main.findViewById(R.id.tmStartRoutePointGpsEnabledHome)) }

        StartLauncher.awaitUntil { pickup().any { "Volodymyrska" in it || "Khreshchatyk" in it } }
        assertTrue(pickup().toString(), pickup().contains("Volodymyrska, 40"))
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
