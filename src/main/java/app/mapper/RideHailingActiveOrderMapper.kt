/*
 * Converts an active ride-hailing order notification into an ORDER-type UI notification and keeps
 * its priority unchanged. The extra holds the order uid, the feed time (null when the order has
 * none) and the order system. The card's icon, subtitle and status text come from the app.mapping
 * helpers, using the held context.
 */
package app.mapper

import android.content.Context
import app.mapping.getStatusIcon
import app.mapping.getStatusText
import app.mapping.getSubtitle
import app.order.ui.UIEvrivelNotification
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.notification.EvrivelRideHailingActiveOrderNotification
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class RideHailingActiveOrderMapper(private val context: Context) : BaseMapper<EvrivelRideHailingActiveOrderNotification, UIEvrivelNotification>() {

    override fun map(from: EvrivelRideHailingActiveOrderNotification): UIEvrivelNotification {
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
     * The title is the subtitle helper's result and the message is the status text, the same
     * layout as delivery cards.
     */
    private fun buildCard(order: RideHailingActiveOrder): UIEvrivelNotification.UIData =
            UIEvrivelNotification.UIData(
                    iconResId = order.getStatusIcon(),
                    title = order.getSubtitle(context),
                    message = order.getStatusText(context)
            )
}
