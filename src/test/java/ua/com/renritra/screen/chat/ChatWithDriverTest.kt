package ua.com.renritra.screen.chat

import backend.BackendStandIn
import com.stfalcon.chatkit.messages.MessageInput
import launcher.StartLauncher
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushnotifications.ChatMessageNotification
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity

/** The chat with the driver of the active order, opened as a driver's message opens it on the main screen. */
@RunWith(RobolectricTestRunner::class)
class ChatWithDriverTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderReadsTheDriversMessageAndAnswers() {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addActiveOrder(PHONE, "accepted", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        backend.driverSays(PHONE, orderId, "I am at the entrance")
        val main = StartLauncher.start() as MainActivity

        // Gives the notification straight to the activity rather than through a push service.
        main.onNotificationReceived(ChatMessageNotification(orderId))
        val chat = StartLauncher.follow(main)
        // The assertion message is the followed activity's toString, so a failure names what
        // actually opened.
        assertTrue(chat.toString(), chat is ChatActivity)
        // containsAll fails while any of the three strings is missing, so this polls until all
        // three show at once.
        StartLauncher.awaitUntil { texts(chat.window.decorView).containsAll(listOf("Petro, 5.0", "AA0000AA", "I am at the entrance")) }

        val input = chat.findViewById<MessageInput>(R.id.input)
        input.inputEditText.setText("Coming down")
        input.button.performClick()
        StartLauncher.awaitUntil { texts(chat.window.decorView).contains("Coming down") }

        assertEquals(listOf("I am at the entrance", "Coming down"), backend.chat(orderId).map { it["message"] })
    }

    companion object {
        private const val PHONE = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
