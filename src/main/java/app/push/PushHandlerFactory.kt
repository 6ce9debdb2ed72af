/*
 * Chooses how a raw push data map becomes a NotificationReceiver. PushHandlerSelector reads the
 * message type, message text and UID from the map and returns a matching mapper, or a handler
 * whose createReceiver always returns null. Most mappers receive the map serialized to JSON with
 * Gson, while the message mapper gets the map itself. Branch order decides the result, so moving a
 * branch changes which pushes are handled.
 */
package app.push

import android.content.Context
import app.push2.MessageNotificationMapper
import app.push2.OrderNotificationMapper
import app.push2.PlainTextNotificationMapper
import app.push2.RateDeliveryNotificationMapper
import app.push2.SupportFeedbackNotificationMapper
import com.google.gson.Gson

interface PushHandlerFactory {
    /**
     * A null result means the push produces no receiver.
     */
    fun createReceiver(context: Context): NotificationReceiver?

    private object NoOpHandlers {
        val noOpHandler = object : PushHandlerFactory {
            override fun createReceiver(context: Context): NotificationReceiver? {
                return null
            }
        }
    }

    object PushHandlerSelector {

        fun createHandler(gson: Gson, map: Map<String, String?>?): PushHandlerFactory {
            validateMap(map)
            if (map == null) {
                return NoOpHandlers.noOpHandler
            }
            val data = gson.toJson(map)
            // A missing or unknown umsg_type gives a null type.
            val type: NotificationType? = NotificationType.findByKey(map["umsg_type"])
            val message = map["message"]
            // A null text and an empty text both count as no message.
            val hasMessage = message != null && message.isNotEmpty()

            return when {
                (type in listOf(NotificationType.PLAIN_TEXT, NotificationType.PLAIN_TEXT_RIDER)) && hasMessage -> {
                    PlainTextNotificationMapper(gson, data, type)
                }
                // Every later branch needs a UID; for example, a car-found push with no UID gets
                // the no-op handler.
                map["UID"] == null -> {
                    NoOpHandlers.noOpHandler
                }
                type in ridePushTypes || type in deliveryPushTypes -> {
                    OrderNotificationMapper(gson, data, type)
                }
                type == NotificationType.FEEDBACK -> {
                    SupportFeedbackNotificationMapper(gson, data)
                }
                type == NotificationType.RATE_DELIVERY_BY_RECIPIENT -> {
                    RateDeliveryNotificationMapper(gson, data)
                }
                // Any remaining push that has a UID and text, including one whose type is unknown,
                // goes to the message mapper.
                hasMessage -> {
                    MessageNotificationMapper(gson, map)
                }
                else -> NoOpHandlers.noOpHandler
            }
        }

        private val ridePushTypes = hashSetOf(
            NotificationType.CAR_FOUND,
            NotificationType.CAR_CHANGE,
            NotificationType.CAR_NOT_FOUND,
            NotificationType.ORDER_CANCELED_ADMIN,
            NotificationType.ORDER_CANCELED_INVALID_PAYMENT,
            NotificationType.ORDER_CANCELED_CLIENT,
            NotificationType.ORDER_CANCELED_DRIVER,
            NotificationType.ORDER_CANCELED_DISPATCHER,
            NotificationType.DRIVER_EXECUTION_STATUS,
            NotificationType.DRIVER_READY_FOR_PASSENGER,
            NotificationType.DRIVER_WITH_PASSENGER,
            NotificationType.DRIVER_IDLE_START,
            NotificationType.DRIVER_IDLE_END,
            NotificationType.DRIVER_PAID_IDLE_START,
            NotificationType.DRIVER_PAID_IDLE_END,
            NotificationType.RATE_ORDER,
            NotificationType.NEW_CHAT_MESSAGE,
            NotificationType.DRIVER_IS_COMING_TO_PICKUP,
            NotificationType.DRIVER_IS_COMING_TO_DROPOFF,
        )

        private val deliveryPushTypes = hashSetOf(
            NotificationType.DELIVERY_CAR_FOUND,
            NotificationType.READY_FOR_DELIVERY,
            NotificationType.DELIVER_IDLE_START,
            NotificationType.DELIVERY_IDLE_END,
            NotificationType.DELIVERY_PAID_IDLE_START,
            NotificationType.DELIVERY_PAID_IDLE_END,
            NotificationType.DELIVERY_RATE_ORDER,
        )

        private fun validateMap(map: Map<String, String?>?) {
        }
    }
}
