package app.push2

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import push.Event2
import push.NotificationMapper
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.MessageNotificationResponse

internal class MessageNotificationMapper(
    private val gson: Gson,
    private val data: Map<String, String>
) : NotificationMapper {

    override fun map(context: Context): Event2 {
        // The string map becomes a JSON tree and then the response, so a value keeps its string
        // type.
        val response: MessageNotificationResponse =
            gson.fromJson(
                gson.toJsonTree(data),
                MessageNotificationResponse::class.java
            )

        // The type is always UnknownPushType, whatever the payload holds.
        return Event2(
            type = PushType.UnknownPushType,
            notification = buildNotification(response),
            uid = response.uid
        )
    }

    private fun buildNotification(response: MessageNotificationResponse): PlatformNotification =
        with(response) {
            PlatformNotification(
                id = uid.hashCode(),
                title = title,
                message = message,
                extras = Bundle().apply {
                    // Every raw payload entry is copied as a string extra, including ones the
                    // response does not map.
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
