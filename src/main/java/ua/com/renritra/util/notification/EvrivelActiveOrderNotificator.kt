/*
 * Keeps status-bar notifications for active orders: one summary notification under a fixed id,
 * plus a tagged notification for each assigned order. update merges orders from each order system
 * into a shared list and rebuilds the summary from the unfinished ones.
 * createActiveOrderNotification fills the same summary slot straight from domain orders. An empty
 * result cancels the summary instead of posting it.
 */
package ua.com.renritra.util.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.mapper.order.ActiveOrderStateMapper
import app.mapper3.OrderMapper
import app.mapping.ActiveOrderNotifier
import app.order4.OrderSystem
import ua.com.renritra.data.notification.ActiveOrderNotificator
import ua.com.renritra.domain.models.notification.EvrivelDeliveryActiveOrderNotification
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.notification.EvrivelRideHailingActiveOrderNotification
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.util.NotificationUtil

class EvrivelActiveOrderNotificator(
    private val context: Context
) :
    ActiveOrderNotificator {

    override fun createActiveOrderNotification(activeOrders: List<ActiveOrder>) {
        if (activeOrders.isEmpty()) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        } else {
            // A null build result posts nothing and leaves any summary already shown in place.
            NotificationUtil.createActiveOrdersNotification(context, activeOrders)?.let {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, it)
            }
        }
    }

    override fun updateActiveOrderNotifications(activeOrders: List<ActiveOrder>) {
        createActiveOrderNotification(activeOrders)
    }

    /** The orders of every order system; each update replaces only the entries of its own system. */
    private val orders = mutableListOf<app.ride.ActiveOrder>()

    override fun update(notifications: List<EvrivelNotification>, orderSystem: OrderSystem) {
        val source = notifications.mapNotNull {
            when (it) {
                is EvrivelRideHailingActiveOrderNotification -> ActiveOrderStateMapper().map(it.activeOrder)
                is EvrivelDeliveryActiveOrderNotification -> OrderMapper().map(it.activeOrder)
                else -> null
            }
        }
        // Example: with two orders of system A and one of B, an update for A carrying one
        // notification leaves one A entry and one B entry. Notifications of other kinds were
        // already dropped by mapNotNull.
        orders.removeAll { it.orderSystem == orderSystem }
        orders.addAll(source)
        // Completed orders stay in the list but are left out of the summary.
        val activeOnly = orders.filter { !it.isCompletedOrder }
        if (activeOnly.isEmpty()) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        } else {
            ActiveOrderNotifier.buildActiveOrdersNotification(context, activeOnly)?.let {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, it)
            }
        }
    }

    /** The tag and id match the ones notifyAssigned posts under. */
    override fun cancel(orderUid: String) {
        NotificationManagerCompat.from(context).cancel(orderUid, ORDER_NOTIFICATION_ID)
    }

    override fun cancelAll() {
        orders.clear()
        // Only the summary is cancelled here; notifications posted by notifyAssigned stay until
        // cancel is called with their uid.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    override fun notifyAssigned(orderUid: String, orderSystem: OrderSystem) {
        val notification = ActiveOrderNotifier.buildLongWaitingNotification(context, orderUid, orderSystem)
        // Tagging by orderUid lets orders share one id while each keeps its own notification.
        // Posting again for the same uid replaces that order's notification.
        NotificationManagerCompat.from(context).notify(orderUid, ORDER_NOTIFICATION_ID, notification)
    }

    companion object {
        private const val NOTIFICATION_ID = 7789
        private const val ORDER_NOTIFICATION_ID = 7790
    }
}
