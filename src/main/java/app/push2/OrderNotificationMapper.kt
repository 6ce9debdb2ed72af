/*
 * Parses an order push JSON string into a receiver whose push type and extras depend on the given
 * notification type. createReceiver gets the order uid from buildText and picks the push type
 * through chooseStatus. It then builds the platform notification, which calls buildText again and
 * gets the same value.
 */
package app.push2

import android.content.Context
import android.os.Bundle
import app.order4.OrderAction
import app.order4.OrderSystem
import app.extras.putFromPush
import app.extras.putOrderAction
import app.extras.putOrderSystem
import app.intent.putOrderUid
import app.order.util.stripDashes
import com.google.gson.Gson
import app.push.NotificationReceiver
import app.push.PushHandlerFactory
import app.push.NotificationType
import app.push.PlatformNotification
import app.push.PushType
import ua.com.renritra.data.remote.rest.response.notification.OrderNotificationResponse

internal class OrderNotificationMapper(
    private val gson: Gson,
    private val data: String,
    private val type: NotificationType?
) : PushHandlerFactory {

    override fun createReceiver(context: Context): NotificationReceiver {
        val response: OrderNotificationResponse =
            gson.fromJson(data, OrderNotificationResponse::class.java)

        val orderUid = buildText(response)

        return NotificationReceiver(
            notificationType = type?.let { chooseStatus(it, orderUid) } ?: PushType.OrderPushType.Other(orderUid),
            platformNotification = buildNotification(response),
            pushUid = response.uid
        )
    }

    /**
     * Prefers orderUid over orderId and strips dashes from it; if both are null, the result is an
     * empty string.
     */
    private fun buildText(response: OrderNotificationResponse): String {
        return with(response) {
            when {
                orderUid != null -> orderUid.stripDashes()
                orderId != null -> orderId.stripDashes()
                else -> ""
            }
        }
    }

    private fun buildNotification(response: OrderNotificationResponse): PlatformNotification =
        with(response) {
            PlatformNotification(
                notificationId = uid.hashCode(),
                title = title,
                message = message,
                channelId = CHANNEL_ID,
                channelName = CHANNEL_NAME,
                bundle = Bundle().apply {
                    putOrderUid(buildText(response))
                    // An order system value that OrderSystem.fromValue cannot map falls back to
                    // RIDE.
                    putOrderSystem(OrderSystem.fromValue(orderSystem) ?: OrderSystem.RIDE)

                    // Only chat-message pushes get the open-chat action and the from-push flag.
                    if (type == NotificationType.NEW_CHAT_MESSAGE) {
                        putOrderAction(OrderAction.OPEN_CHAT)
                        putFromPush(true)
                    }
                }
            )
        }

    /**
     * Only the pickup and dropoff types get their own push type; every other type becomes Other
     * with the same order uid.
     */
    private fun chooseStatus(status: NotificationType, orderUid: String) = when (status) {
        NotificationType.DRIVER_IS_COMING_TO_PICKUP ->
            PushType.OrderPushType.DriverIsComingToPickup(orderUid)
        NotificationType.DRIVER_IS_COMING_TO_DROPOFF ->
            PushType.OrderPushType.DriverIsComingToDropoff(orderUid)
        else ->
            PushType.OrderPushType.Other(orderUid)
    }

    private companion object {
        const val CHANNEL_ID = "channel_car_found"
        const val CHANNEL_NAME = "Car Found"
    }
}
