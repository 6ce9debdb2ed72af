/*
 * Builds a plain text notification from a JSON push payload. process parses it into a
 * PlainTextNotificationResponse, and buildPlatformNotification maps the message, the optional link
 * and the image url onto a PlatformNotification on the plain text channel with no title.
 */
package ua.com.renritra.service.notification.types

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import ua.com.renritra.data.remote.rest.response.notification.PlainTextNotificationResponse
import ua.com.renritra.service.notification.NotificationBuilder
import ua.com.renritra.service.notification.NotificationReceiver
import ua.com.renritra.service.notification.NotificationType
import ua.com.renritra.service.notification.PlatformNotification
import ua.com.renritra.util.bundle.setPushLinkUrl

class PlainTextNotificationBuilder(
        private val gson: Gson,
        private val data: String
) : NotificationBuilder {

    override fun process(context: Context): NotificationReceiver {
        val plainTextNotification = gson.fromJson(data, PlainTextNotificationResponse::class.java)

        val notificationReceiver = NotificationReceiver(
                type = NotificationType.PlainText(),
                notification = buildPlatformNotification(plainTextNotification),
                uid = plainTextNotification.uid
        )

        return notificationReceiver
    }

    private fun buildPlatformNotification(plainTextNotification: PlainTextNotificationResponse): PlatformNotification {
        // The id comes from the message text rather than a uid, so pushes with identical text
        // share one id, while differing texts usually get different ids.
        val notificationId = plainTextNotification.message.hashCode()
        val title : String? = null
        val message = plainTextNotification.message
        val messageBundle = Bundle()
        // The link extra is written only when the payload has a url, so the bundle can stay empty.
        plainTextNotification.pushLinkUrl?.let { messageBundle.setPushLinkUrl(it) }
        val channelId = "plain_text"
        val channelName = "Plain Text"
        val imageUrl = plainTextNotification.imageUrl
        return PlatformNotification(notificationId, title, message, messageBundle, channelId, channelName, imageUrl)
    }

    companion object {

    }
}
