/*
 * Builds an order notification from a JSON push payload. process parses the payload, wraps the
 * prepared order uid in an Order type and passes both, with the push type, to
 * buildPlatformNotification. That method asks GetNotificationSoundUriUseCase for a sound based on
 * push type and order type, and the returned sound decides the channel. The deeplink uid in the
 * Bundle is prepared from the same order uid as the type.
 */
package ua.com.renritra.service.notification.types

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import ua.com.renritra.data.remote.rest.response.notification.OrderNotificationResponse
import ua.com.renritra.data.util.model.prepareOrderUID
import ua.com.renritra.service.notification.NotificationBuilder
import ua.com.renritra.service.notification.NotificationReceiver
import ua.com.renritra.service.notification.NotificationSound
import ua.com.renritra.service.notification.NotificationType
import ua.com.renritra.service.notification.PlatformNotification
import ua.com.renritra.service.notification.PushType
import ua.com.renritra.usecase.GetNotificationSoundUriUseCase
import ua.com.renritra.util.bundle.setOrderDeeplinkUid

class OrderNotificationBuilder(
        private val gson: Gson,
        private val data: String,
        private val uriUseCase: GetNotificationSoundUriUseCase,
        val pushType: PushType
) : NotificationBuilder {

    override fun process(context: Context): NotificationReceiver {
        val notification = gson.fromJson(data, OrderNotificationResponse::class.java)
        val type = NotificationType.Order(prepareOrderUid(notification.getOrderUid()))
        val platformNotification = buildPlatformNotification(notification, type, pushType)
        val notificationReceiver = NotificationReceiver(type, platformNotification, notification.uid)

        return notificationReceiver
    }

    private fun buildPlatformNotification(notification: OrderNotificationResponse, type: NotificationType.Order,
                                          pushType: PushType): PlatformNotification {
        // The sound is resolved first because the channel choice below depends on it.
        val sound = uriUseCase.execute(GetNotificationSoundUriUseCase.Param(pushType, type))
        val notificationId = notification.uid.hashCode()
        val message = notification.message

        val messageBundle = Bundle()
        // The deeplink extra carries the prepared uid, the same value stored in the notification
        // type.
        messageBundle.setOrderDeeplinkUid(prepareOrderUid(notification.getOrderUid()))

        val channelId: String
        val channelName: String
        // Only the MASTERCARD sound gets the mastercard order channel, and any other returned
        // value falls back to the car found channel.
        when (sound) {
            NotificationSound.MASTERCARD -> {
                channelId = CHANNEL_ID_MASTERCARD
                channelName = CHANNEL_NAME_MASTERCARD
            }
            else -> {
                channelId = CHANNEL_ID
                channelName = CHANNEL_NAME
            }
        }

        // No title is set, and the seventh argument, which PlainTextNotificationBuilder fills with
        // an image url, stays null here.
        return PlatformNotification(notificationId, null, message, messageBundle,
                channelId, channelName, null, sound)
    }

    private fun prepareOrderUid(orderUid: String): String = prepareOrderUID(orderUid)

    companion object {
        const val CHANNEL_ID = "channel_car_found"
        const val CHANNEL_NAME = "Car Found"

        const val CHANNEL_ID_MASTERCARD = "mastercard_order_channel"
        const val CHANNEL_NAME_MASTERCARD = "Mastercard Order"
    }
}
