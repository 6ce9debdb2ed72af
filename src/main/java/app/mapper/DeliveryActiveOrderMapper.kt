/*
 * Converts an active delivery order notification into an ORDER-type UI notification and keeps its
 * priority unchanged. The extra payload carries the order uid, the feed time and the order system.
 * buildCard fills in the icon, title and message from status helpers, which need the held context
 * for localized text.
 */
package app.mapper

import android.content.Context
import app.order.model.DeliveryActiveOrder
import app.order.ui.UIEvrivelNotification
import order.util.getStatusIcon
import order.util.getStatusSubtitle
import order.util.getStatusText
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.notification.EvrivelDeliveryActiveOrderNotification

class DeliveryActiveOrderMapper(private val context: Context) : BaseMapper<EvrivelDeliveryActiveOrderNotification, UIEvrivelNotification>() {

    override fun map(from: EvrivelDeliveryActiveOrderNotification): UIEvrivelNotification {
        // feedTime stays null when the order parameters have no feed time.
        val extra = UIEvrivelNotification.Extra(
                orderUid = from.activeOrder.UID,
                feedTime = from.activeOrder.parameters.feedTime?.time,
                orderSystem = from.activeOrder.orderSystem
        )

        return UIEvrivelNotification(
                UIEvrivelNotification.NotificationType.ORDER,
                from.priority,
                buildCard(from.activeOrder),
                extra
        )
    }

    /**
     * The title comes from the status subtitle helper and the message from the status text helper.
     */
    private fun buildCard(order: DeliveryActiveOrder): UIEvrivelNotification.UIData =
            UIEvrivelNotification.UIData(
                    iconResId = order.getStatusIcon(),
                    title = order.getStatusSubtitle(context),
                    message = order.getStatusText(context)
            )
}
