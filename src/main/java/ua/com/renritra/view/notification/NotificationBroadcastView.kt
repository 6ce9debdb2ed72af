/*
 * Holds one notification on screen at a time. Notifications that arrive while one is shown wait in
 * a first-in, first-out queue. Each way of closing the shown notification goes through close,
 * which then shows the next queued one. The single autoClose runnable serves whichever
 * notification is shown. The queue, the view children and the handler are only touched on the main
 * thread.
 */
package ua.com.renritra.view.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.com.renritra.view.notification.notifications.Notificator
import ua.com.renritra.view.notification.notifications.TripleModuleNotification

/**
 * Laid over a screen, it shows at its top the notifications that the app's [Notificator] sends for
 * the classes the screen subscribes to, one at a time: a notification with a duration closes by
 * itself, a tap reports a click, a fling up dismisses it, and the action buttons of a
 * [TripleModuleNotification] report cancel or submit and close it.
 */
class NotificationBroadcastView(context: Context) : FrameLayout(context), KodeinAware {

    /** What the [Notificator] carries. */
    abstract class Notification

    interface OnNotificationActionListener {
        fun onClick(notification: VisibleNotification)
        fun onSwipe(notification: VisibleNotification)
        fun onCancel(notification: TripleModuleNotification)
        fun onSubmit(notification: TripleModuleNotification)
    }

    override val kodein by closestKodein(context)
    private val notificator: Notificator by instance()

    private var actionListener: OnNotificationActionListener? = null
    private var subscription: Disposable? = null
    private val queue = ArrayDeque<VisibleNotification>()
    private var shown: VisibleNotification? = null
    private val handler = Handler(Looper.getMainLooper())
    private val autoClose = Runnable { shown?.let { close(it) } }

    fun setActionListener(listener: OnNotificationActionListener?) {
        actionListener = listener
    }

    fun subscribe(classes: List<Class<out Notification>>) {
        // Dropping the old subscription first means a second subscribe replaces the subscribed
        // classes instead of delivering every notification twice.
        unsubscribe()
        // CancelNotification is always added to the classes, so a screen gets cancels without
        // listing them. observeOn moves delivery to the main thread, where the queue and the views
        // may be changed.
        subscription = notificator.observable(classes + CancelNotification::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is VisibleNotification) enqueue(it)
                else if (it is CancelNotification) cancel(it.notificationClass)
            }
    }

    /** Drops the waiting notifications of the class and closes the shown one if it is of it. */
    private fun cancel(notificationClass: Class<out Notification>) {
        // isInstance also matches subclasses, so cancelling a base class clears all of its
        // subtypes.
        queue.removeAll { notificationClass.isInstance(it) }
        shown?.takeIf { notificationClass.isInstance(it) }?.let { close(it) }
    }

    fun unsubscribe() {
        subscription?.dispose()
        subscription = null
    }

    /** Closes the shown notification and drops those waiting. */
    fun closeAll() {
        queue.clear()
        shown?.let { close(it) }
    }

    private fun enqueue(notification: VisibleNotification) {
        // This uses equals, so a notification equal to the shown one or to a queued one is
        // dropped, not shown twice.
        if (shown == notification || queue.contains(notification)) return
        queue.addLast(notification)
        if (shown == null) showNext()
    }

    private fun showNext() {
        // When the queue is empty this returns early and shown stays null, so the next enqueue
        // shows its notification at once.
        val notification = queue.removeFirstOrNull() ?: return
        notification.prepareView(context)
        notification.showTime = SystemClock.elapsedRealtime()
        shown = notification
        bindActions(notification)
        addView(notification.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        // With durationMillis 3000, autoClose runs 3 s after showing, unless a tap, fling or
        // button closes the notification first.
        if (notification.autoclose) handler.postDelayed(autoClose, notification.durationMillis)
    }

    private fun bindActions(notification: VisibleNotification) {
        val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on the down event makes the touch listener consume it, so the view
            // keeps getting the rest of the gesture. Without it, single taps and flings would
            // never be detected.
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                actionListener?.onClick(notification)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A negative velocityY is an upward fling. A downward or flat fling is not handled
                // and does not dismiss.
                if (velocityY >= 0) return false
                actionListener?.onSwipe(notification)
                close(notification)
                return true
            }
        })
        notification.view.setOnTouchListener { _, event -> gestures.onTouchEvent(event) }
        if (notification is TripleModuleNotification) {
            notification.cancelButton?.setOnClickListener {
                actionListener?.onCancel(notification)
                close(notification)
            }
            notification.submitButton?.setOnClickListener {
                actionListener?.onSubmit(notification)
                close(notification)
            }
        }
    }

    private fun close(notification: VisibleNotification) {
        // This compares by identity, so a listener still bound to a notification that was already
        // closed does nothing. The notification on screen at that moment stays open.
        if (shown !== notification) return
        // The pending autoClose is removed before the next notification is shown. Otherwise it
        // could fire early and close the next one.
        handler.removeCallbacks(autoClose)
        removeView(notification.view)
        shown = null
        showNext()
    }

    override fun onDetachedFromWindow() {
        // Removing the delayed close and the subscription stops any work against a view that is no
        // longer in the window.
        handler.removeCallbacks(autoClose)
        unsubscribe()
        super.onDetachedFromWindow()
    }
}
