package app.push

import android.app.Notification
import android.app.NotificationManager
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.sidebar.freerides.FreeRidesActivity
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.service.notification.MessagingService

/** Push messages and links: the notification a push builds, and the screens a tapped push and a link open. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pushMessageShowsItsNotificationAndTappingItOpensItsLink() {
        StartLauncher.signIn(backend, PHONE)
        val data = mapOf("umsg_type" to "plain_text", "message" to "Your promo code is waiting", "push_link_url" to "https://renritra.ua/promocodes")
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage.Builder("rider@fcm.googleapis.com").setData(data).build())

        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your promo code is waiting", notification.extras.getString(Notification.EXTRA_TEXT))

        // The rider taps it: the main screen opens with the push's extras and opens the screen its link names.
        val tapped = shadowOf(notification.contentIntent).savedIntents.single()
        val main = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        StartLauncher.awaitMainLooper()
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), FreeRidesActivity::class.java.name in opened)
    }

    @Test
    fun linkOpensTheScreenItNames() {
        StartLauncher.signIn(backend, PHONE)
        backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")

        val shown = StartLauncher.start("https://renritra.ua/orders")

        assertTrue(shown.javaClass.name, shown is OrdersHistoryActivity)
        assertTrue(StartLauncher.texts(shown.window.decorView).any { it.contains("Khreshchatyk 1") })
    }

    companion object {
        private const val PHONE = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
