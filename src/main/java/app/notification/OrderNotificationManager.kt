/*
 * Keeps one merged list of active orders across order systems and mirrors it into a single summary
 * notification. It also posts and cancels per-order notifications keyed by order uid. Each
 * updateOrders call should carry one system's full order list, because that system's stored orders
 * are replaced, not merged.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.order4.OrderSystem
import app.mapping.ActiveOrderNotifier
import app.ride.ActiveOrder

class OrderNotificationManager(private val context: Context) : ActiveOrderNotificator {

    private fun getNotificationManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * Filled across several updateOrders calls, each of which may supply orders from a different
     * order system.
     */
    private val orders = mutableListOf<ActiveOrder>()

    /**
     * Example: stored A (system X) and B (system Y), called with [C] and X, gives [B, C]; called
     * with a null system, the list becomes just the source.
     */
    private fun replaceOrders(source: List<ActiveOrder>, orderSystem: OrderSystem?) {
        if (orderSystem == null) {
            orders.clear()
            orders.addAll(source)
        } else {
            val filtered = orders.filter { it.orderSystem != orderSystem }
            orders.clear()
            orders.addAll(filtered)
            orders.addAll(source)
        }
    }

    override fun updateOrders(orders: List<ActiveOrder>, orderSystem: OrderSystem?) {
        replaceOrders(orders, orderSystem)
        // Completed orders stay stored but never count toward the summary.
        val activeOnly = this.orders.filter { !it.isCompletedOrder }
        // 7789 is the id of the shared active-orders notification
        if (activeOnly.isEmpty()) {
            getNotificationManager().cancel(7789)
        } else {
            val built = ActiveOrderNotifier.buildActiveOrdersNotification(context, activeOnly)
            // If no notification is built, any summary already shown is left unchanged.
            if (built != null) {
                getNotificationManager().notify(7789, built)
            }
        }
    }

    override fun showOrderNotification(orderUid: String, orderSystem: OrderSystem) {
        val built = ActiveOrderNotifier.buildLongWaitingNotification(context, orderUid, orderSystem)
        // 7790 is the per-order notification id, tagged with the order uid
        getNotificationManager().notify(orderUid, 7790, built)
    }

    override fun dismissOrderNotification(orderUid: String) {
        // Tag and id must match the pair used in showOrderNotification, or nothing is cancelled.
        getNotificationManager().cancel(orderUid, 7790)
    }

    override fun dismissSummaryNotification() {
        getNotificationManager().cancel(7789)
    }
}
