/*
 * Listens for notification action taps that the mobile messaging library reports over a local
 * broadcast, and turns them into app callbacks. registerListener must run before any taps are
 * seen, and unRegisterListener stops them. The owner assigns the two callbacks, and either may
 * stay null. On open or cancel, the notification is removed first and then the matching callback
 * runs.
 */
package ua.com.renritra.service.notification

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

class InfobipPushActionsWrapper(context: Context) {

    var onInfobipPushCancel: (() -> Unit)? = null
    var onInfobipPushOpen: ((String) -> Unit)? = null

    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    private val actionTappedReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            context ?: return
            intent ?: return

            // Both the message and the action must parse from the extras, otherwise the intent is
            // ignored; action IDs other than mm_open and mm_cancel do nothing.
            Message.createFrom(intent.extras)?.let { message ->
                NotificationAction.createFrom(intent.extras)?.let { action ->
                    when (action.id) {
                        "mm_open" -> {
                            cancelNotification(context, message)

                            // The open callback runs only when the payload yields a deeplink;
                            // otherwise the notification is just dismissed.
                            getDeeplink(message)?.let { deeplink ->
                                onInfobipPushOpen?.invoke(deeplink)
                            }
                        }

                        "mm_cancel" -> {
                            cancelNotification(context, message)
                            onInfobipPushCancel?.invoke()
                        }
                    }
                }
            }
        }

        private fun cancelNotification(context: Context, message: Message) {
            val gcmMessageHandler = BaseNotificationHandler(context)
            // The ID comes from the library's own notification handler for this message, so it
            // matches the ID that handler computes.
            val notificationId = gcmMessageHandler.getNotificationId(message)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancel(notificationId)
        }

        private fun getDeeplink(message: Message): String? =
                try {
                    // A null custom payload gives null, and a payload without a string deeplink
                    // makes getString throw JSONException, which is also mapped to null.
                    message.customPayload?.getString("deeplink")
                } catch (e: JSONException) {
                    null
                }
    }

    fun registerListener() {
        localBroadcastManager
                .registerReceiver(actionTappedReceiver, IntentFilter(InteractiveEvent.NOTIFICATION_ACTION_TAPPED.key))
    }

    fun unRegisterListener() {
        localBroadcastManager.unregisterReceiver(actionTappedReceiver)
    }
}
