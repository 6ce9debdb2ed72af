package app.ui.popup

import android.app.Application
import android.content.Context
import android.view.View
import notification2.BaseNotification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.core.notification.NotificationBroadcastView.NotificationViewModel

/**
 * The in-app notification bus that every screen's base listens to: a posted notification reaches
 * one observer of its type, once; a second post of an equal one (same class) while it waits is
 * dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHubTest {

    private class Card : BaseNotification() {
        override fun createView(context: Context) = View(context)
    }

    private class Other : BaseNotification() {
        override fun createView(context: Context) = View(context)
    }

    @Test
    fun pendingNotificationGoesOnceToAnObserverOfItsType() {
        val hub = NotificationHub()
        hub.post(Card())
        hub.post(Card())

        hub.observeEvents(listOf<Class<out NotificationViewModel>>(Other::class.java)).test().assertNoValues()

        val first = hub.observeEvents(listOf<Class<out NotificationViewModel>>(Card::class.java)).test()
        assertEquals(1, first.values().size)

        hub.observeEvents(listOf<Class<out NotificationViewModel>>(Card::class.java)).test().assertNoValues()
    }
}
