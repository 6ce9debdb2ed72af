/*
 * Parses a delivery rating push JSON string into a rating push type and a notification, both keyed
 * by the response's orderId.
 */
package app.push2

import android.content.Context
import android.os.Bundle
import app.intent.putFeedbackDeliveryId
import com.google.gson.Gson
import app.push.NotificationReceiver
import app.push.PushHandlerFactory
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.RateDeliveryByRecipientResponse

internal class RateDeliveryNotificationMapper(
    private val gson: Gson,
    private val data: String
) : PushHandlerFactory {

    override fun createReceiver(context: Context): NotificationReceiver {
        val response: RateDeliveryByRecipientResponse =
            gson.fromJson(data, RateDeliveryByRecipientResponse::class.java)

        // The order id goes into the push type and, as the feedback delivery id, into the extras,
        // so both point to the same order.
        return NotificationReceiver(
            notificationType = PushType.OrderRatingPushType(
                orderId = response.orderId
            ),
            platformNotification = buildNotification(response),
            pushUid = response.uid
        )
    }

    private fun buildNotification(response: RateDeliveryByRecipientResponse): PlatformNotification =
        with(response) {
            // The id is fixed, so every rating notification from this mapper uses 1232 whatever
            // its order.
            PlatformNotification(
                notificationId = NOTIFICATION_ID,
                title = title,
                message = message,
                bundle = Bundle(1).apply {
                    // The bundle is created with capacity one, which matches the single extra
                    // written here.
                    putFeedbackDeliveryId(
                        feedbackId = orderId
                    )
                },
                channelId = CHANNEL_ID,
                channelName = CHANNEL_NAME
            )
        }

    private companion object {
        const val NOTIFICATION_ID = 1232
        const val CHANNEL_ID = "rate_delivery"
        const val CHANNEL_NAME = "Rate Delivery"
    }
}
