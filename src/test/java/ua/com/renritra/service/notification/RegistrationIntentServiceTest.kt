/*
 * Checks that the push registration service, started as the app starts it, subscribes this
 * device's Firebase instance id for the signed-in rider. The test runs the service from the intent
 * it queued, then polls the rider's pushDevices on the backend.
 */
package ua.com.renritra.service.notification

import android.os.Looper
import backend.BackendStandIn
import com.google.firebase.iid.FirebaseInstanceId
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push registration service that the main screen starts once the rider is loaded. */
@RunWith(RobolectricTestRunner::class)
class RegistrationIntentServiceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, and
     * StartLauncher is pointed at the URL that start returns.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun theDevicePushTokenIsSubscribedForTheSignedInRider() {
        StartLauncher.signIn(backend, PHONE)
        val app = RuntimeEnvironment.getApplication()

        RegistrationIntentService.start(app)
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(RegistrationIntentService::class.java, intent).create().startCommand(0, 1)
        // Gives the subscription up to 50 rounds of idling the main looper and sleeping 100 ms,
        // about five seconds, and stops as soon as any device appears.
        for (tick in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (backend.rider(PHONE).pushDevices.isNotEmpty()) break
            Thread.sleep(100)
        }

        // pushDevices is keyed by push token, so this set must hold exactly one key, the instance
        // id.
        assertEquals(setOf(FirebaseInstanceId.getInstance().id), backend.rider(PHONE).pushDevices.keys)
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
