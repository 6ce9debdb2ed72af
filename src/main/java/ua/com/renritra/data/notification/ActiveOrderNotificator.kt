package ua.com.renritra.data.notification

import app.order4.OrderSystem
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.order.active.ActiveOrder

/**
 * Both methods take the full list of active orders.
 */
interface ActiveOrderNotificator {
    fun createActiveOrderNotification(activeOrders: List<ActiveOrder>)
    fun updateActiveOrderNotifications(activeOrders: List<ActiveOrder>)

    /** The active-order managers (ride and delivery): the notifications of one order system's orders. */
    fun update(notifications: List<EvrivelNotification>, orderSystem: OrderSystem)

    /** Removes the notification of one order. */
    fun cancel(orderUid: String)

    /** Removes every active-order notification. */
    fun cancelAll()

    /** Tells the rider a driver was assigned to the order. */
    fun notifyAssigned(orderUid: String, orderSystem: OrderSystem)
}
