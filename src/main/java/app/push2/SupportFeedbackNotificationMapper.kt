package app.push2

import android.content.Context
import android.os.Bundle
import intent.putFeedbackId
import com.google.gson.Gson
import push.Event2
import push.NotificationMapper
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.SupportFeedbackNotificationResponse

internal class SupportFeedbackNotificationMapper(
    private val gson: Gson,
    private val data: String
) : NotificationMapper {

    override fun map(context: Context): Event2 {
        // A malformed data string makes Gson throw here.
        val response: SupportFeedbackNotificationResponse =
            gson.fromJson(data, SupportFeedbackNotificationResponse::class.java)

        return Event2(
            type = PushType.FeedbackPushType(response.feedbackId),
            notification = buildNotification(response),
            uid = response.uid
        )
    }

    private fun buildNotification(response: SupportFeedbackNotificationResponse): PlatformNotification =
        with(response) {
            // The fixed NOTIFICATION_ID means one support-feedback notification at a time; a new
            // one replaces the last.
            PlatformNotification(
                id = NOTIFICATION_ID,
                title = null,
                message = message,
                extras = Bundle().apply {
                    putFeedbackId(feedbackId = feedbackId)
                },
                channelId = CHANNEL_ID,
                channelName = CHANNEL_NAME
            )
        }

    private companion object {
        /**
         * Differs from the rate-delivery id 1232, so these two kinds do not replace each other.
         */
        const val NOTIFICATION_ID = 1231
        const val CHANNEL_ID = "support_feedback"
        const val CHANNEL_NAME = "Support Feedback"
    }
}
