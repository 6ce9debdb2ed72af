/*
 * Checks that promo content added to the backend shows on the what's-new screen. The test signs
 * in, adds one promo, opens the screen from a bare caller activity through ActivityNavigator and
 * waits until the promo's title appears among the texts of the opened window.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import android.app.Activity
import app.navigation.ActivityNavigator
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What's new, as the sidebar's item opens it: the promo content the backend publishes. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderReadsThePromoContentPublished() {
        StartLauncher.signIn(backend, "380501234567")
        // The promo is added after sign-in and before the screen opens, so the screen's first load
        // can include it.
        backend.addPromoContent("Rides to the airport", "Every tenth ride is free", 1)

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openWhatsNew(caller)
        // follow returns the screen the caller started.
        val whatsNew = StartLauncher.follow(caller)

        // contains looks for a text exactly equal to the title, not one that merely includes it.
        awaitUntil { texts(whatsNew.window.decorView).contains("Rides to the airport") }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
