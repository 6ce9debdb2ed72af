/*
 * Builds a notification asking the recipient to rate a delivery, from a JSON push payload. process
 * parses the payload and pairs a RateDelivery type holding the order id with the platform
 * notification from buildPlatformNotification. That method puts the same order id into the Bundle
 * as the feedback id.
 */
package ua.com.renritra.service.notification.types

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import ua.com.renritra.data.remote.rest.response.notification.RateDeliveryByRecipientResponse
import ua.com.renritra.service.notification.NotificationBuilder
import ua.com.renritra.service.notification.NotificationReceiver
import ua.com.renritra.service.notification.NotificationType
import ua.com.renritra.service.notification.PlatformNotification
import ua.com.renritra.util.bundle.setFeedbackId

class RateDeliveryByRecipientNotificationBuilder(
    private val gson: Gson,
    private val data: String,
) : NotificationBuilder {

    /**
     * Although the return type allows null, this implementation always returns a receiver, and on
     * malformed data Gson throws before any receiver is built.
     */
    override fun process(context: Context): NotificationReceiver? {
        val result = gson.fromJson(data, RateDeliveryByRecipientResponse::class.java)

        return NotificationReceiver(
            type = NotificationType.RateDelivery(orderId = result.getOrderId()),
            notification = buildPlatformNotification(result),
            uid = result.uid
        )
    }

    private fun buildPlatformNotification(response: RateDeliveryByRecipientResponse): PlatformNotification {
        // The id is a constant, so all rate delivery notifications share it, and it differs from
        // the 1231 used for support feedback.
        val notificationId = NOTIFICATION_ID
        val title = response.getTitle()
        val message = response.message
        val notificationBundle = Bundle().apply {
            setFeedbackId(response.getOrderId())
        }
        val channelId = "rate_delivery"
        val channelName = "Rate Delivery"

        return PlatformNotification(notificationId, title, message, notificationBundle, channelId, channelName)
    }

    companion object {
        private const val NOTIFICATION_ID = 1232
    }
}
