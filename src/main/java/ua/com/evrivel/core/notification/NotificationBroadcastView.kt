/*
 * Shows a stack of pop-up notifications that slide in from the top, queued by priority and spaced
 * in time, and dismissed by swipe, button, timer or event-bus message. enqueue binds listeners,
 * picks an insertion index, then either shows the view at once or posts it to showHandler for
 * later. The LinkedList notifications is the shared state, and its head is the reference for both
 * timing and auto-dismiss. Removal goes through removeFromQueue, which re-arms the dismiss timer
 * for the new head, or through removeNotificationView, which does not. subscribe feeds
 * NotificationHub events into enqueue or class-based dismissal.
 */
package ua.com.evrivel.core.notification

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.ui.popup.NotificationHub
import app.ui.popup.PopupView
import app.ui.popup.Priority
import android.animation.AnimatorListenerAdapter
import app.viewutil.getViewHeight
import io.reactivex.disposables.CompositeDisposable
import notification2.BaseNotification
import notification2.Event2
import notification2.NotificationClassHolder
import java.util.LinkedList
import com.google.android.material.behavior.SwipeDismissBehavior

class NotificationBroadcastView(context: Context) : CoordinatorLayout(context) {

    companion object {}

    abstract class NotificationViewModel

    interface ActionListener {
        fun onPrimaryAction(notification: PopupView)
        fun onSecondaryAction(notification: PopupView)
        fun onNotificationClick(notification: BaseNotification)
        fun onNotificationDismiss(notification: BaseNotification)
    }

    var actionListener: ActionListener? = null

    // Сообщения в очереди
    // [0] - first in queue, current active notification
    private val notifications = LinkedList<BaseNotification>()

    // задержка между двумя сообщениями
    var notificationOverlayDelay = 2_000L

    // Обработчики событий (сообщения) на показ сообщений
    private val showHandler = Handler()

    // Обработчики событий (сообщения) на удаление алертов
    private val dismissHandler = Handler()

    // Подписки на внешние сообщения
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val eventBus: NotificationHub = NotificationHub.instance

    /**
     * initView runs first so the view and buttons exist before listeners are attached. Each button
     * reports to actionListener and then dismisses the notification with animation, while a plain
     * click only reports.
     */
    private fun bindClickListeners(notification: BaseNotification) = with(notification) {
        initView(context)
        view.setOnClickListener { actionListener?.onNotificationClick(notification) }
        if (this is PopupView) {
            submitButton?.setOnClickListener {
                actionListener?.onPrimaryAction(this)
                dismiss(notification)
            }
            cancelButton?.setOnClickListener {
                actionListener?.onSecondaryAction(this)
                dismiss(notification)
            }
        }
    }

    private fun addNotificationView(notification: BaseNotification, index: Int) {
        val view = notification.view

        // An index beyond childCount falls back to 0, the bottom of the drawing order. The -1 from
        // getInsertIndex appends the view on top.
        addView(view, if (index > childCount) 0 else index, createLayoutParams(notification))

        // The view starts shifted up by its own height and slides down to 0.
        view.translationY = -view.getViewHeight().toFloat()
        view.animate().translationY(0f).apply { setInterpolator(LinearOutSlowInInterpolator()) }
    }

    private fun <T : BaseNotification> dismissByClass(cls: Class<T>) {
        // Iterate over a copy, the queue is modified while dismissing
        notifications.toList().forEachIndexed { idx, m ->
            // Remove only messages of exactly the class specified
            if (m.javaClass == cls) {
                if (idx == 0) {
                    // The first one is visible, dismiss it with animation
                    dismiss(m)
                } else {
                    removeNotificationView(m)
                }
            }
        }
    }

    /**
     * Any pending auto-dismiss is cleared first, so at most one timer is live and it belongs to
     * the notification passed in. A notification without hasDuration stays until it is dismissed
     * another way.
     */
    private fun scheduleAutoDismiss(notification: BaseNotification) {
        dismissHandler.removeCallbacksAndMessages(null)
        if (notification.hasDuration) {
            dismissHandler.postDelayed({ dismissAnimated(notification) }, notification.duration)
        }
    }

    // -1 adds the view on top of the others
    private fun getInsertIndex(notification: BaseNotification): Int = when (notification.priority) {
        Priority.HIGH -> -1
        // A NORMAL notification takes the position of the first queued NORMAL one, or 0 when none
        // is queued. This is a queue index that addNotificationView later uses as a child index.
        Priority.NORMAL -> notifications.indexOfFirst { it.priority == Priority.NORMAL }.takeIf { it != -1 } ?: 0
    }

    private fun handleEvent(event: NotificationViewModel) = when (event) {
        is Event2 -> dismissByType(event)
        is BaseNotification -> enqueue(event)
        else -> Unit
    }

    /**
     * The notification leaves the queue immediately, while its view stays attached until the
     * slide-out animation ends.
     */
    private fun dismissAnimated(notification: BaseNotification) {
        animateOut(notification.view)
        removeFromQueue(notification)
    }

    private fun createLayoutParams(m: BaseNotification): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {

            @Suppress("LeakingThis")
            behavior = object : SwipeDismissBehavior<View>() {

                // Only the last child, the one drawn on top, can be swiped away.
                override fun canSwipeDismissView(view: View) = view == getChildAt(childCount - 1)

            }.apply {
                setSwipeDirection(2)
                setListener(object : SwipeDismissBehavior.OnDismissListener {
                    // Swiping removes the view directly, without the slide-out animation, then
                    // updates the queue and reports the dismissal. removeFromQueue does nothing if
                    // the notification was already gone.
                    override fun onDismiss(view: View) {
                        removeView(m.view)
                        removeFromQueue(m)
                        actionListener?.onNotificationDismiss(m)
                    }

                    override fun onDragStateChanged(state: Int) = Unit
                })
            }
        }
    }

    /**
     * Unlike removeFromQueue, this leaves the dismiss timer untouched.
     */
    private fun removeNotificationView(notification: BaseNotification) {
        removeView(notification.view)
        notifications.remove(notification)
    }

    private fun removeFromQueue(notification: BaseNotification) {
        if (notifications.remove(notification)) {
            // The new head gets its own auto-dismiss timer, and an empty queue cancels any pending
            // one.
            notifications.firstOrNull()?.also(::scheduleAutoDismiss) ?: dismissHandler.removeCallbacksAndMessages(null)
        }
    }

    private fun animateOut(view: View) {
        // A view that is not attached is skipped, so dismissing twice doesn't start a second
        // animation.
        if (indexOfChild(view) >= 0) {
            view.animate().translationY(-view.getViewHeight().toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(a: Animator) {
                        removeView(view)
                    }
                })
                .apply { setInterpolator(FastOutLinearInInterpolator()) }
        }
    }

    private fun showNotification(notification: BaseNotification, index: Int) {
        addNotificationView(notification, index)
        scheduleAutoDismiss(notification)
    }

    /**
     * Pending show and dismiss posts are cancelled, and entries whose showTime lies in the future
     * (posted but not yet shown) are removed. Then all entries but the head are removed, and the
     * head slides out. For example, in a queue of three with one still waiting, the waiting one
     * and the second are removed, the head animates out, and the queue ends empty.
     */
    fun clearExpired() {
        showHandler.removeCallbacksAndMessages(null)
        dismissHandler.removeCallbacksAndMessages(null)
        if (notifications.isEmpty()) return

        val now = SystemClock.uptimeMillis()

        notifications
            .filter { n -> n.showTime > now }
            .forEach(::removeNotificationView)

        // Remove messages leaving only first
        while (notifications.size > 1) {
            val m = notifications.last
            removeNotificationView(m)
        }

        // Dismiss the remaining first message
        when (notifications.isEmpty()) {
            false -> dismissAnimated(notifications.first)
            true -> Unit
        }
    }

    override fun onDetachedFromWindow() {
        // Pending posts are cancelled so no show or dismiss runs after detaching. Subscriptions
        // stay until disposeSubscriptions.
        showHandler.removeCallbacksAndMessages(null)
        dismissHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A press below the tallest child is declined, so this layout doesn't handle touches in
        // the empty area under the notifications. With no children, maxChildHeight is 0 and every
        // press is declined.
        return if (ev.action == MotionEvent.ACTION_DOWN && ev.y >= maxChildHeight) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun enqueue(notification: BaseNotification) {
        // Duplicates, judged by LinkedList.contains equality, are ignored.
        if (notifications.contains(notification)) return

        bindClickListeners(notification)

        // The index is computed before the new item is added, so it reflects the queue as it
        // stood.
        val index = getInsertIndex(notification)

        if (canShowImmediately()) {
            // Queue is empty or the overlay delay has passed, show it immediately
            notification.showTime = SystemClock.uptimeMillis()
            showNotification(notification, index)
        } else {
            // Add message for somewhat later display
            notification.showTime = computeShowTime()
            // Suppose the head was shown at 10_000 ms uptime and the delay is the default 2_000
            // ms. A notification enqueued at 11_000 is posted for 12_000, while one enqueued at
            // 12_500 shows at once. Delayed items are timed from the head, not from the last
            // queued item, so several arriving together get the same show time.
            showHandler.postAtTime({ showNotification(notification, index) }, notification.showTime)
        }

        // add puts the new item at the end, so the current head stays first for
        // canShowImmediately and computeShowTime.
        notifications.addLast(notification)

        if (notifications.size > 1) {
            // sortWith is stable, so items of equal priority keep their order after the add, with
            // the oldest first.
            notifications.sortWith { a, b -> compareValues(a.priority.sortOrder, b.priority.sortOrder) }
        }
    }

    /**
     * Each call adds one more subscription to disposables. Stream errors are only logged at debug
     * level, and an error ends that subscription.
     */
    fun subscribe(subscribeClasses: List<Class<out NotificationViewModel>>) {
        disposables.add(
            eventBus.observeEvents(subscribeClasses).subscribe(
                { handleEvent(it) },
                { e -> Log.d("subscribe", e.localizedMessage ?: "undefined throwable") }
            )
        )
    }

    /**
     * The head's showTime is the reference. The check is strict, so exactly
     * notificationOverlayDelay ms after the head appeared, a new item is still posted rather than
     * shown.
     */
    private fun canShowImmediately(): Boolean = notifications.isEmpty() || (SystemClock.uptimeMillis() - notifications.first.showTime > notificationOverlayDelay)

    private fun computeShowTime(): Long = notifications.first.showTime + notificationOverlayDelay

    private val maxChildHeight: Int
        get() = children.map { it.height }.maxOrNull() ?: 0

    /**
     * Only NotificationClassHolder events cancel anything, and any other Event2 is ignored.
     */
    private fun dismissByType(event: Event2) = when (event) {
        is NotificationClassHolder<*> -> dismissByClass(event.notificationClassToCancel)
        else -> Unit
    }

    fun dismiss(notification: BaseNotification) = dismissAnimated(notification)

    fun disposeSubscriptions() {
        // After dispose, subscribe still accepts calls, but CompositeDisposable disposes newly
        // added subscriptions right away.
        disposables.dispose()
    }
}
