package app.notification

import app.order4.OrderSystem
import app.ride.ActiveOrder

/**
 * Shows the active orders in the status bar: one shared summary of the running orders and a
 * notification per order that waits long for a driver.
 */
interface ActiveOrderNotificator {
    fun updateOrders(orders: List<ActiveOrder>, orderSystem: OrderSystem?)
    fun showOrderNotification(orderUid: String, orderSystem: OrderSystem)
    fun dismissOrderNotification(orderUid: String)
    fun dismissSummaryNotification()
}
