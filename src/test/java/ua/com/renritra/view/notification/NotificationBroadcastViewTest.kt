/*
 * Tests NotificationBroadcastView against a real Notificator. Notifications sent to the
 * Notificator appear only for the classes the view subscribed to, a pending duplicate is dropped,
 * and a shown notification closes after its duration. A click on submit reports through the action
 * listener and closes the notification. The view finds the Notificator through the Kodein of the
 * context it is built with, so it listens to the test's instance. Checks read the texts in the
 * view's tree and its child count after the main looper is idled.
 */
package ua.com.renritra.view.notification

import android.content.ContextWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration
import ua.com.renritra.R
import ua.com.renritra.view.notification.notifications.ConditionerNotification
import ua.com.renritra.view.notification.notifications.Notificator
import ua.com.renritra.view.notification.notifications.PoolNotification
import ua.com.renritra.view.notification.notifications.PromoNotification
import ua.com.renritra.view.notification.notifications.TripleModuleNotification
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

// The manifest's EvrivelApp is not in the build yet; the view finds the Notificator through the
// closest Kodein of its context, as the screens' does through the application's.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NotificationBroadcastViewTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * One Notificator shared by the test and the view: what the test sends is what the view
     * receives.
     */
    private val notificator = Notificator()
    /**
     * Wraps the activity and adds a Kodein that binds the Notificator to this exact instance, so
     * lookups made from this context find it.
     */
    private val context = object : ContextWrapper(activity), KodeinAware {
        override val kodein = Kodein { bind<Notificator>() with instance(notificator) }
    }
    private val submitted = mutableListOf<TripleModuleNotification>()

    /**
     * Added to the activity's content at full size so it is attached to a window. Only onSubmit
     * records anything; the other callbacks do nothing.
     */
    private fun broadcastView() = NotificationBroadcastView(context).also {
        activity.addContentView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        it.setActionListener(object : NotificationBroadcastView.OnNotificationActionListener {
            override fun onClick(notification: VisibleNotification) {}
            override fun onSwipe(notification: VisibleNotification) {}
            override fun onCancel(notification: TripleModuleNotification) {}
            override fun onSubmit(notification: TripleModuleNotification) { submitted += notification }
        })
    }

    /**
     * Collects the text of every TextView in the tree, depth first, so assertions need not know
     * the notification's layout.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aSentNotificationShowsItsTitleAndClosesByItselfAfterItsDuration() {
        val view = broadcastView()
        view.subscribe(listOf(PoolNotification::class.java))
        notificator.send(PoolNotification(activity))
        // Nothing shows before the main looper is idled; idling lets the view act on what was
        // sent.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(view.texts().contains(activity.getString(R.string.pseudo_push_title_try_pool)))
        // Advances the looper's clock by 10 seconds, which must cover the pool notification's
        // duration, so its delayed close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(0, view.childCount)
    }

    @Test
    fun onlySubscribedClassesShowAndAPendingDuplicateIsDropped() {
        // All three are sent before the view exists or subscribes, so they wait in the
        // Notificator.
        notificator.send(PromoNotification(activity))
        notificator.send(PromoNotification(activity))
        notificator.send(PoolNotification(activity))
        val view = broadcastView()
        view.subscribe(listOf(PromoNotification::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        // One promo shows, and the pool notification stays out because its class is not subscribed
        // yet.
        assertEquals(1, view.childCount)
        view.closeAll()
        shadowOf(Looper.getMainLooper()).idle()
        // The second promo was dropped on sending; the pool one still waits for its subscriber.
        assertEquals(0, view.childCount)
        // Subscribing later still delivers the pool notification that was waiting.
        view.subscribe(listOf(PoolNotification::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, view.childCount)
    }

    @Test
    fun submittingANotificationWithActionsReportsItAndClosesIt() {
        val view = broadcastView()
        view.subscribe(listOf(ConditionerNotification::class.java))
        val notification = ConditionerNotification(activity, SpannableString("cool"))
        notificator.send(notification)
        shadowOf(Looper.getMainLooper()).idle()

        // Clicking the notification's own submit button reaches onSubmit with this same instance
        // and removes the notification from the view.
        notification.submitButton!!.performClick()

        assertEquals(listOf<TripleModuleNotification>(notification), submitted)
        assertEquals(0, view.childCount)
    }
}
