/*
 * Parses a support feedback push JSON string into a feedback push type and an untitled
 * notification, both carrying the response's feedbackId.
 */
package app.push2

import android.content.Context
import android.os.Bundle
import app.intent.putFeedbackId
import com.google.gson.Gson
import app.push.NotificationReceiver
import app.push.PushHandlerFactory
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.SupportFeedbackNotificationResponse

internal class SupportFeedbackNotificationMapper(
    private val gson: Gson,
    private val data: String
) : PushHandlerFactory {

    override fun createReceiver(context: Context): NotificationReceiver {
        val response: SupportFeedbackNotificationResponse =
            gson.fromJson(data, SupportFeedbackNotificationResponse::class.java)

        // The same feedbackId drives both the push type and the notification extras.
        return NotificationReceiver(
            notificationType = PushType.FeedbackPushType(response.feedbackId),
            platformNotification = buildNotification(response),
            pushUid = response.uid
        )
    }

    private fun buildNotification(response: SupportFeedbackNotificationResponse): PlatformNotification =
        with(response) {
            // Every support feedback notification gets the fixed id 1231, and its title is always
            // null.
            PlatformNotification(
                notificationId = NOTIFICATION_ID,
                title = null,
                message = message,
                bundle = Bundle().apply {
                    putFeedbackId(feedbackId = feedbackId)
                },
                channelId = CHANNEL_ID,
                channelName = CHANNEL_NAME
            )
        }

    private companion object {
        const val NOTIFICATION_ID = 1231
        const val CHANNEL_ID = "support_feedback"
        const val CHANNEL_NAME = "Support Feedback"
    }
}
