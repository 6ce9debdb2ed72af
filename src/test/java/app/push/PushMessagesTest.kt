package app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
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
import app.extras.getOrderUid
import app.intent.getBundle
import app.timer.ActiveOrderFragment
import ua.com.renritra.screen.chat.ChatActivity
import ua.com.renritra.screen.feedback.RenteDexActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.payment.addpromo.AddPromoActivity
import ua.com.renritra.screen.sidebar.freerides.FreeRidesActivity
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.service.notification.MessagingService

/** Push messages and links: the notification a push builds, and the screens a tapped push and a link open. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()); StartLauncher.locate() }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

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
    fun tappingADriversChatPushOpensTheChatOfTheActiveOrder() {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addActiveOrder(PHONE, "accepted", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        // The rider's app is open, and its home screen has opened the rider's one active order by itself.
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        StartLauncher.awaitUntil { main.get().supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName)?.isResumed == true }
        backend.driverSays(PHONE, orderId, "I am at the entrance")
        // PushHandlerSelector takes an order push only with "UID"; the order response reads its id from "uid".
        val data = mapOf("umsg_type" to "rider_chat_message", "UID" to "push-1", "uid" to "push-1", "order_uid" to orderId, "title" to "Petro", "message" to "I am at the entrance")
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage.Builder("rider@fcm.googleapis.com").setData(data).build())

        // The rider taps it: the main screen on top (singleTop) takes the push's extras and opens the order's chat.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        main.newIntent(shadowOf(notification.contentIntent).savedIntents.single())
        StartLauncher.awaitUntil { shadowOf(main.get()).peekNextStartedActivity() != null }
        val chat = StartLauncher.follow(main.get())

        assertTrue(chat.toString(), chat is ChatActivity)
        StartLauncher.awaitUntil { StartLauncher.texts(chat.window.decorView).contains("I am at the entrance") }
    }

    @Test
    fun tappingARateDeliveryPushOpensTheDeliverysRating() {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 80.0, "Petro")
        val data = mapOf("umsg_type" to "rate_delivery_by_recipient", "UID" to "push-2", "uid" to "push-2", "order_id" to orderId, "title" to "Parcel delivered", "message" to "How was the delivery?")
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage.Builder("rider@fcm.googleapis.com").setData(data).build())

        // The rider taps it: the main screen opens the rating of the delivery the push names.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntents.single()).setup().get()
        val rating = StartLauncher.follow(main)

        assertTrue(rating.javaClass.name, rating is RenteDexActivity)
        assertEquals(orderId, rating.intent.getBundle()!!.getOrderUid())
    }

    @Test
    fun linkOpensTheScreenItNames() {
        StartLauncher.signIn(backend, PHONE)
        backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")

        val shown = StartLauncher.start("https://renritra.ua/orders")

        assertTrue(shown.javaClass.name, shown is OrdersHistoryActivity)
        assertTrue(StartLauncher.texts(shown.window.decorView).any { it.contains("Khreshchatyk 1") })
    }

    @Test
    fun pushPathOpensItsScreenOnceTheHomeScreenIsUp() {
        StartLauncher.signIn(backend, PHONE)
        // A push hands its payload to the main screen as extras; its "path" is routed when the home screen is created.
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("path", "/promocodes")).setup().get()
        StartLauncher.awaitMainLooper()

        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), FreeRidesActivity::class.java.name in opened)
    }

    @Test
    fun rideRequestLinkOpensTheOrderFlowWithItsRoute() {
        StartLauncher.signIn(backend, PHONE)

        val main = StartLauncher.start("https://renritra.ua/open?action=rideRequest&pickup[latitude]=50.4501&pickup[longitude]=30.5234" +
            "&pickup[address]=Khreshchatyk%201&dropoff[latitude]=50.4433&dropoff[longitude]=30.5178&dropoff[address]=Lva%20Tolstoho%205") as MainActivity

        // The link's pick-up and destination become the new order's route: the rider orders from the flow it opens.
        StartLauncher.awaitUntil { StartLauncher.texts(main.window.decorView).any { "\u20b4" in it } }
        StartLauncher.confirmOrder(main)

        val points = (backend.orders(PHONE).single()["route"] as Map<*, *>)["points"] as List<*>
        assertEquals(listOf("Khreshchatyk 1", "Lva Tolstoho 5"), points.map { (it as Map<*, *>)["address_name"] })
    }

    @Test
    fun aPromocodeLinkWithoutACodeOpensThePromoCodeEntry() {
        StartLauncher.signIn(backend, PHONE)

        assertEquals(AddPromoActivity::class.java, StartLauncher.start("https://renritra.ua/promocode").javaClass)
    }

    companion object {
        private const val PHONE = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
