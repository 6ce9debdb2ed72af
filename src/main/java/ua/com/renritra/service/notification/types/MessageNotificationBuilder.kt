/*
 * Builds a chat message notification from a push whose payload arrives as a string map. process
 * serializes the map to JSON and reads it back as a MessageNotificationResponse.
 * buildPlatformNotification then turns that response into a PlatformNotification on the message
 * channel, carrying every raw map entry as a Bundle extra.
 */
package ua.com.renritra.service.notification.types

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import ua.com.renritra.data.remote.rest.response.notification.MessageNotificationResponse
import ua.com.renritra.service.notification.NotificationBuilder
import ua.com.renritra.service.notification.NotificationReceiver
import ua.com.renritra.service.notification.NotificationType
import ua.com.renritra.service.notification.PlatformNotification

class MessageNotificationBuilder(
        private val gson: Gson,
        private val data: Map<String, String>
) : NotificationBuilder {

    override fun process(context: Context): NotificationReceiver {
        // Round-tripping through JSON lets Gson match the flat string entries to the typed
        // response fields by name.
        val mapAsJsonString = gson.toJson(data)

        val messageNotification = gson.fromJson(mapAsJsonString, MessageNotificationResponse::class.java)

        return NotificationReceiver(
                type = NotificationType.Message(),
                notification = buildPlatformNotification(messageNotification),
                uid = messageNotification.uid
        )
    }

    private fun buildPlatformNotification(messageNotification: MessageNotificationResponse): PlatformNotification {
        // The id is derived from the uid, so two pushes with equal uids get equal notification
        // ids.
        val notificationId = messageNotification.uid.hashCode()
        val title = messageNotification.getTitle()
        val message = messageNotification.message
        val messageBundle = Bundle()
        // Every entry is copied as a string, including entries that the response type does not
        // read.
        data.forEach { entry ->
            messageBundle.putString(entry.key, entry.value)
        }

        return PlatformNotification(notificationId, title, message, messageBundle, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME)
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "message"

        private const val NOTIFICATION_CHANNEL_NAME = "Message"
    }
}
