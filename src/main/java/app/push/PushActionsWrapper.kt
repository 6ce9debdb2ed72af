/*
 * Listens on the local broadcast manager for taps on interactive notification actions. It routes
 * the cancel and open actions to two optional callbacks and dismisses the tapped notification
 * first in both cases. register must run before any tap can arrive, and unregister removes the
 * same receiver instance.
 */
package app.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.infobip.mobile.messaging.Message
import org.infobip.mobile.messaging.interactive.InteractiveEvent
import org.infobip.mobile.messaging.interactive.NotificationAction
import org.infobip.mobile.messaging.notification.BaseNotificationHandler
import org.json.JSONException

internal class PushActionsWrapper(context: Context) {

    /**
     * Receives the deeplink of an opened message, and is not called when the message has none.
     */
    var onOpenCallback: ((deeplink: String) -> Unit)? = null

    var onCancelCallback: (() -> Unit)? = null

    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    private val receiver = object : BroadcastReceiver() {
        private fun cancelNotification(context: Context, message: Message) {
            // The id comes from the SDK's notification handler for this message, so the cancel
            // uses the id that the handler assigns to it.
            val notificationId = BaseNotificationHandler(context).getNotificationId(message)
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            nm?.cancel(notificationId)
        }

        private fun deeplink(message: Message): String? {
            return try {
                // A payload with no readable string under this key gives null instead of an
                // exception.
                message.customPayload?.getString("deeplink")
            } catch (ignored: JSONException) {
                null
            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return

            // Broadcasts without a message or an action in their extras are dropped silently.
            val message = Message.createFrom(intent.extras) ?: return
            val action = NotificationAction.createFrom(intent.extras) ?: return
            // Action ids other than these two are ignored.
            when (action.id) {
                "mm_cancel" -> {
                    cancelNotification(context, message)
                    onCancelCallback?.invoke()
                }
                "mm_open" -> {
                    cancelNotification(context, message)
                    deeplink(message)?.let { onOpenCallback?.invoke(it) }
                }
            }
        }
    }

    fun register() {
        broadcastManager.registerReceiver(receiver, IntentFilter(InteractiveEvent.NOTIFICATION_ACTION_TAPPED.key))
    }

    fun unregister() {
        broadcastManager.unregisterReceiver(receiver)
    }

}
