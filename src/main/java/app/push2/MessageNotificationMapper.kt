/*
 * Turns a raw push key-value map into a receiver whose push type is always UnknownPushType. The
 * map is parsed into a message response for the uid, title and message, and the same map is copied
 * into the notification's extras.
 */
package app.push2

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import app.push.NotificationReceiver
import app.push.PushHandlerFactory
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.MessageNotificationResponse

internal class MessageNotificationMapper(
    private val gson: Gson,
    private val data: Map<String, String?>
) : PushHandlerFactory {

    override fun createReceiver(context: Context): NotificationReceiver {
        // Gson first turns the map into a JSON tree, so it can be read as a typed response without
        // going through a string.
        val response: MessageNotificationResponse =
            gson.fromJson(
                gson.toJsonTree(data),
                MessageNotificationResponse::class.java
            )

        return NotificationReceiver(
            notificationType = PushType.UnknownPushType,
            platformNotification = buildNotification(response),
            pushUid = response.uid
        )
    }

    private fun buildNotification(response: MessageNotificationResponse): PlatformNotification =
        with(response) {
            PlatformNotification(
                notificationId = uid.hashCode(),
                title = title,
                message = message,
                bundle = Bundle().apply {
                    // Every entry of the raw map goes into the bundle unchanged, null values
                    // included.
                    for ((key, value) in data) {
                        putString(key, value)
                    }
                },
                channelId = CHANNEL_ID,
                channelName = CHANNEL_NAME
            )
        }

    private companion object {
        const val CHANNEL_ID = "message"
        const val CHANNEL_NAME = "Message"
    }
}
