package ua.com.renritra.data.notification

import ua.com.renritra.domain.models.order.active.ActiveOrder

/**
 * Both methods take the full list of active orders.
 */
interface ActiveOrderNotificator {
    fun createActiveOrderNotification(activeOrders: List<ActiveOrder>)
    fun updateActiveOrderNotifications(activeOrders: List<ActiveOrder>)
}
