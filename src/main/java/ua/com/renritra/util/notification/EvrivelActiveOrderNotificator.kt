package ua.com.renritra.util.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ua.com.renritra.data.notification.ActiveOrderNotificator
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.util.NotificationUtil

class EvrivelActiveOrderNotificator(
    private val context: Context
) :
    ActiveOrderNotificator {

    /**
     * An empty list cancels the single shared notification; otherwise it is posted or replaced
     * under the same id.
     */
    override fun createActiveOrderNotification(activeOrders: List<ActiveOrder>) {
        if (activeOrders.isEmpty()) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        } else {
            // A null result from the builder leaves any earlier notification as it was.
            NotificationUtil.createActiveOrdersNotification(context, activeOrders)?.let {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, it)
            }
        }
    }

    /**
     * Creating and updating are the same, because notify replaces any notification with the same
     * id.
     */
    override fun updateActiveOrderNotifications(activeOrders: List<ActiveOrder>) {
        createActiveOrderNotification(activeOrders)
    }

    companion object {
        private const val NOTIFICATION_ID = 7789
    }
}
