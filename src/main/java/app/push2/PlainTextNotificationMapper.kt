/*
 * Parses a plain-text push JSON string into a receiver and a notification that has no title and
 * may have a large image.
 */
package app.push2

import android.content.Context
import android.os.Bundle
import app.intent.putPushLinkUrl
import com.google.gson.Gson
import app.push.NotificationReceiver
import app.push.PushHandlerFactory
import app.push.NotificationType
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.PlainTextNotificationResponse

internal class PlainTextNotificationMapper(
    private val gson: Gson,
    private val data: String,
    private val type: NotificationType?
) : PushHandlerFactory {

    override fun createReceiver(context: Context): NotificationReceiver {
        val response: PlainTextNotificationResponse =
            gson.fromJson(data, PlainTextNotificationResponse::class.java)

        // PLAIN_TEXT maps to PlainTextPushType; any other type, null included, maps to
        // SystemPushType, whatever the response holds.
        return NotificationReceiver(
            notificationType = if (type == NotificationType.PLAIN_TEXT) {
                PushType.PlainTextPushType
            } else PushType.SystemPushType,
            platformNotification = buildNotification(response),
            pushUid = response.uid
        )
    }

    private fun buildNotification(response: PlainTextNotificationResponse): PlatformNotification =
        with(response) {
            PlatformNotification(
                notificationId = message.hashCode(),
                title = null,
                message = message,
                bundle = Bundle().apply {
                    // The link URL goes into the extras only when present, so a push without a
                    // link gets an empty bundle.
                    pushLinkUrl?.let { putPushLinkUrl(it) }
                },
                channelId = CHANNEL_ID,
                channelName = CHANNEL_NAME,
                largeImage = imageUrl
            )
        }

    private companion object {
        const val CHANNEL_ID = "plain_text"
        const val CHANNEL_NAME = "Plain Text"
    }
}
