/*
 * Combines two sources of active-order notifications into one list of UI models. Each call to
 * observeNotifications first wires the delivery component's clear events to the order facade, then
 * zips the facade's notification list with the delivery component's active orders. The delivery
 * orders are converted to notifications and appended after the facade's notifications, and the
 * merged list goes through the mapper passed in by the caller.
 */
package app.di

import app.mapper.order.DeliveryNotificationMapper
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.mapper.NotificationMapper
import ua.com.renritra.domain.models.notification.EvrivelNotification
import app.order.ui.UIEvrivelNotification
import order4.OrderFacade
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.notification.EvrivelDeliveryActiveOrderNotification

class ActiveOrdersNotificationsSource(private val notificationSection: OrderFacade.OrderNotificationsApi,
                                      private val historySection: OrderFacade.OrderHistoryApi,
                                      private val activeOrderNotificationSection: DeliveryComponent.OrderNotifications) {

    /**
     * A history clear from the delivery component calls clearHistory, and a notification clear
     * calls clearNotifications on the facade sections.
     */
    private fun registerActiveOrderCallbacks() {
        activeOrderNotificationSection.setHistoryCallback(object : DeliveryComponent.OrderNotifications.HistoryClearCallback {
            override fun onClear() {
                historySection.clearHistory()
            }
        })
        activeOrderNotificationSection.setNotificationCallback(object : DeliveryComponent.OrderNotifications.NotificationClearCallback {
            override fun onClear() {
                notificationSection.clearNotifications()
            }
        })
    }

    fun observeNotifications(evrivelNotificationMapper: NotificationMapper): Single<List<UIEvrivelNotification>> {
        // This runs when observeNotifications is called, not when the Single is subscribed, so the
        // callbacks are set even if the result is never subscribed.
        registerActiveOrderCallbacks()

        // Both lists are requested with a null argument. The zip emits only after both Singles
        // succeed, and an error from either one fails the result.
        return Single.zip(notificationSection.getActiveOrdersNotificationsList(null),
            activeOrderNotificationSection.getActiveOrdersNotificationsList(null),
            BiFunction<List<EvrivelNotification>, List<DeliveryActiveOrder>, List<EvrivelNotification>> { rideHailingActiveOrdersNotifications, deliveryActiveOrders ->
                mergeActiveOrders(rideHailingActiveOrdersNotifications, deliveryActiveOrders)
            })
            .map { list -> mapNotifications(evrivelNotificationMapper, list) }
    }

    private fun mergeActiveOrders(rideHailingActiveOrdersNotifications: List<EvrivelNotification>,
                                  deliveryActiveOrders: List<DeliveryActiveOrder>): List<EvrivelNotification> {
        // A new mapper is built on every merge, so it carries no state between calls.
        val mapper: BaseMapper<DeliveryActiveOrder, EvrivelDeliveryActiveOrderNotification> = DeliveryNotificationMapper()
        val deliveryActiveOrdersNotifications: List<EvrivelDeliveryActiveOrderNotification> = mapper.mapList(deliveryActiveOrders)

        // Ride-hailing notifications come first and delivery notifications after them; for
        // example, 2 and 3 inputs give 5 items in that order.
        return rideHailingActiveOrdersNotifications + deliveryActiveOrdersNotifications
    }

    private fun mapNotifications(evrivelNotificationMapper: NotificationMapper, list: List<EvrivelNotification>)
            : List<UIEvrivelNotification> = evrivelNotificationMapper.mapList(list)

}
