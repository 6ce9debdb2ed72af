/*
 * Turns an active-order notification into the UI card model. map builds a card of type ORDER,
 * copies the notification priority, and gets the icon, subtitle and title from the order through
 * buildData. Localized strings come through the held context. The order status drives every
 * choice, but an active idle period takes precedence over the status. The order UID and feed time
 * are passed along in extra.
 */
package ua.com.renritra.models.mapper

import android.content.Context
import androidx.annotation.DrawableRes
import ua.com.renritra.R
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.notification.EvrivelActiveOrderNotification
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.Idle
import ua.com.renritra.domain.util.isIdleActive
import ua.com.renritra.models.UIEvrivelNotification
import ua.com.renritra.util.getCanceledOrderStatusTitle
import ua.com.renritra.util.getPlannedTripTimeStr
import app.util.formatFullAddress
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.getStringRepresentation

class EvrivelActiveOrderNotificationMapper(private val context: Context) :
    Mapper<EvrivelActiveOrderNotification, UIEvrivelNotification>() {

    /**
     * Branches are tried from top to bottom, so an active idle shows the blue clock even on a
     * canceled order. waiting_for_processing uses the same clock. Any status not listed, including
     * null, gets the dark close icon.
     */
    @DrawableRes
    private fun getStatusIcon(status: String?, idle: Idle?): Int {
        return when {
            idle != null && idle.idleActive -> R.drawable.ic_time_blue
            status == "canceled" -> R.drawable.ic_ban_red
            status == "waiting_for_processing" -> R.drawable.ic_time_blue
            status == "accepted" || status == "arrived" || status == "processing" || status == "running" ->
                R.drawable.ic_center_driver_car_blue
            else -> R.drawable.ic_close_dark
        }
    }

    /**
     * For any status not listed, the raw status string becomes the title. Canceled and planned
     * orders get composed texts from the helpers below.
     */
    private fun getTitle(order: ActiveOrder) =
        when {
            order.isIdleActive() -> context.getStringL(R.string.orders_registry_driver_idle_on)
            order.status == "accepted" -> context.getStringL(R.string.orders_registry_car_found)
            order.status == "arrived" -> context.getStringL(R.string.orders_registry_driver_arrived)
            order.status == "processing" -> context.getStringL(R.string.orders_registry_car_finding)
            order.status == "running" -> context.getStringL(R.string.orders_registry_running)
            order.status == "canceled" -> getCanceledTitle(context, order)
            order.status == "waiting_for_processing" -> getPlannedTimeText(context, order)
            else -> order.status
        }

    /**
     * While the car is on its way or waiting (idle, accepted, arrived), the subtitle shows the
     * vehicle. In every other case it shows the final route address.
     */
    private fun getSubtitle(order: ActiveOrder) =
        if (order.isIdleActive() || order.status == "accepted" || order.status == "arrived") {
            getVehicleText(context, order)
        } else {
            getLastAddressName(order)
        }

    private fun buildData(order: ActiveOrder): UIEvrivelNotification.UIData =
        UIEvrivelNotification.UIData(
            getStatusIcon(
                order.status,
                order.idle
            ),
            getSubtitle(order),
            getTitle(order)
        )

    override fun map(from: EvrivelActiveOrderNotification) =
        UIEvrivelNotification(
            type = UIEvrivelNotification.NotificationType.ORDER,
            priority = from.priority,
            uiData = buildData(
                order = from.activeOrder
            ),
            extra = UIEvrivelNotification.Extra(
                orderUid = from.activeOrder.UID,
                feedTime = from.activeOrder.parameters.feedTime?.time
            )
        )

    /**
     * Expects feedTime to be set, because it is asserted non-null. The result is the planned-for
     * label, a space, and then the formatted trip time.
     */
    private fun getPlannedTimeText(context: Context, order: ActiveOrder) =
        "${context.getStringL(R.string.orders_registry_planned_for)} ${order.parameters.feedTime!!.getPlannedTripTimeStr(context)}"

    private fun getCanceledTitle(context: Context, order: ActiveOrder): String = getCanceledOrderStatusTitle(context, order)

    /**
     * Uses the last route point as the destination. Returns an empty string when the route is
     * absent or has no points.
     */
    private fun getLastAddressName(order: ActiveOrder): String {
        val route = order.parameters.route
        return if (route != null && route.routePoints.isNotEmpty()) {
            route.routePoints.last().formatFullAddress()
        } else ""
    }

    /**
     * Returns an empty string when the order has no vehicle or when the vehicle's representation
     * is null.
     */
    private fun getVehicleText(context: Context, order: ActiveOrder): String {
        order.vehicle?.let {
            return it.getStringRepresentation(context) ?: ""
        }

        return ""
    }
}
