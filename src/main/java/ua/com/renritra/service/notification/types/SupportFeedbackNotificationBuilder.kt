/*
 * Builds a support feedback notification from a JSON push payload. process parses it into a
 * SupportFeedbackNotificationResponse. The same feedback id goes both into the Feedback type,
 * under its orderId parameter, and into the Bundle through setFeedbackId, so the type and the
 * notification extras refer to the same feedback. buildPlatformNotification sets no title and uses
 * the support feedback channel.
 */
package ua.com.renritra.service.notification.types

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import ua.com.renritra.data.remote.rest.response.notification.SupportFeedbackNotificationResponse
import ua.com.renritra.service.notification.NotificationBuilder
import ua.com.renritra.service.notification.NotificationReceiver
import ua.com.renritra.service.notification.NotificationType
import ua.com.renritra.service.notification.PlatformNotification
import ua.com.renritra.util.bundle.setFeedbackId

class SupportFeedbackNotificationBuilder(
        private val gson: Gson,
        private val data: String
) : NotificationBuilder {

    override fun process(context: Context): NotificationReceiver {
        // Malformed data makes Gson throw here, and the exception leaves process before any
        // receiver is built.
        val feedbackNotification = gson.fromJson(data, SupportFeedbackNotificationResponse::class.java)

        val notificationReceiver = NotificationReceiver(
                type = NotificationType.Feedback(orderId = feedbackNotification.feedbackId),
                notification = buildPlatformNotification(feedbackNotification),
                uid = feedbackNotification.uid
        )

        return notificationReceiver
    }

    private fun buildPlatformNotification(feedbackNotification: SupportFeedbackNotificationResponse): PlatformNotification {
        // A fixed id means every support feedback notification shares one id, which differs from
        // the 1232 used for rate delivery.
        val notificationId = NOTIFICATION_ID
        val title: String? = null
        val message = feedbackNotification.message
        val messageBundle = Bundle()
        messageBundle.setFeedbackId(feedbackNotification.feedbackId)
        val channelId = "support_feedback"
        val channelName = "Support Feedback"
        return PlatformNotification(notificationId, title, message, messageBundle, channelId, channelName)
    }

    companion object {
        private const val NOTIFICATION_ID = 1231
    }
}
