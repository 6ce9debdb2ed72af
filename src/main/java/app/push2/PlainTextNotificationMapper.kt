package app.push2

import android.content.Context
import android.os.Bundle
import intent.putPushLinkUrl
import com.google.gson.Gson
import push.Event2
import push.NotificationMapper
import app.push.NotificationType
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.PlainTextNotificationResponse

internal class PlainTextNotificationMapper(
    private val gson: Gson,
    private val data: String,
    private val type: NotificationType?
) : NotificationMapper {

    override fun map(context: Context): Event2 {
        // A malformed data string makes Gson throw here.
        val response: PlainTextNotificationResponse =
            gson.fromJson(data, PlainTextNotificationResponse::class.java)

        return Event2(
            type = if (type == NotificationType.PLAIN_TEXT) {
                PushType.PlainTextPushType
            } else PushType.SystemPushType,
            notification = buildNotification(response),
            uid = response.uid
        )
    }

    private fun buildNotification(response: PlainTextNotificationResponse): PlatformNotification =
        with(response) {
            PlatformNotification(
                id = message.hashCode(),
                title = null,
                message = message,
                extras = Bundle().apply {
                    // The link extra is added only when a URL is present.
                    pushLinkUrl?.let { putPushLinkUrl(it) }
                },
                channelId = CHANNEL_ID,
                channelName = CHANNEL_NAME,
                imageUrl = imageUrl
            )
        }

    private companion object {
        const val CHANNEL_ID = "plain_text"
        const val CHANNEL_NAME = "Plain Text"
    }
}
