/*
 * Turns a ride-hailing active order into what an order list shows: a status icon, a localized
 * status title and a subtitle, plus route helpers. Each of the three display functions checks an
 * idle condition before switching on the server's status string. Accepted, canceled and planned
 * titles come from helpers that add an ETA, a cancel reason or the planned time.
 */
package app.mapping

import android.content.Context
import androidx.annotation.DrawableRes
import app.address.UIAddress
import app.localization.LocalizedStrings
import app.mapper2.OrderMapper
import app.ride.support.isDeliveryCar
import app.ride.support.isIdle
import app.ride.support.isSharedTrip
import app.ui.formatFirstItemLabel
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

@DrawableRes
fun RideHailingActiveOrder.getStatusIcon(): Int {
    // An active idle overrides every status, so an idle running order shows the clock icon.
    if (idle.idleActive) return R.drawable.ic_time_blue
    return when (status) {
        "processing", "accepted", "arrived", "running" ->
            R.drawable.ic_center_driver_car_blue
        "canceled" -> R.drawable.ic_ban_red
        "waiting_for_processing" -> R.drawable.ic_time_blue
        else -> R.drawable.ic_close_dark
    }
}

fun RideHailingActiveOrder.getStatusText(context: Context): String {
    return if (isIdle()) {
        LocalizedStrings.getLocalizedString(context, R.string.orders_registry_driver_idle_on)
    } else {
        // An unrecognized status is shown as the raw status string.
        when (status) {
            "accepted" -> getAcceptedTitle(this, context)
            "arrived" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_driver_arrived)
            "canceled" -> getCanceledText(context, this)
            "processing" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_car_finding)
            "waiting_for_processing" -> getPlannedText(context, this)
            "running" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_running)
            else -> status
        }
    }
}

fun RideHailingActiveOrder.getSubtitle(context: Context): String {
    if (isIdle()) return getVehicleLabel(context, this)

    // Accepted and arrived orders show the vehicle line. Every other status shows the first route
    // point, or an empty string.
    return when (status) {
        "accepted", "arrived" ->
            getVehicleLabel(context, this)
        else ->
            getRouteText(this)
    }
}

// True only for a running order that is neither a shared trip nor a delivery car
fun RideHailingActiveOrder.isSimpleRunning(): Boolean {
    val sharedTrip = isSharedTrip()
    val notDeliveryCar = !isDeliveryCar()
    return status in arrayOf("running") && !sharedTrip && notDeliveryCar
}

fun RideHailingActiveOrder.getRouteStops(): List<UIAddress> {
    // Throws when the order has no route, so call this only for orders that carry one.
    return OrderMapper().reverseMapList(parameters.route!!.routePoints)
}

private fun getAcceptedTitle(order: RideHailingActiveOrder, context: Context): String {
    val eta = OrderTimeFormatter.formatRouteDuration(order, context)
    // Without an ETA, the plain car-found title is used instead.
    return if (eta != null) {
        LocalizedStrings.getLocalizedFormattedString(
                context,
                R.string.active_order_accepted_with_eta_title_android,
                eta
        )
    } else {
        LocalizedStrings.getLocalizedString(context, R.string.orders_registry_car_found)
    }
}

private fun getPlannedText(context: Context, order: RideHailingActiveOrder): String {
    val prefix = LocalizedStrings.getLocalizedString(context, R.string.orders_registry_planned_for)
    // Needs feedTime to be set, since a null value throws. The result is the prefix and the
    // formatted time joined by one space.
    val time = OrderTimeFormatter.formatDateLabel(order.parameters.feedTime!!, context)
    return "$prefix $time"
}

private fun getCanceledText(context: Context, order: RideHailingActiveOrder): String {
    return OrderTextFormatter.cancelReasonLabel(context, order)
}

private fun getVehicleLabel(context: Context, order: RideHailingActiveOrder): String {
    return getVehicleDescription(context, order)
}

private fun getVehicleDescription(context: Context, order: RideHailingActiveOrder): String {
    // A missing vehicle gives an empty string.
    return order.vehicle?.let { CarImageHelper.getVehicleAddressLine(it, context) }.orEmpty()
}

private fun getRouteText(order: RideHailingActiveOrder): String {
    val route = order.parameters.route
    // Gives an empty string when there is no route or the route has no points.
    return if (route != null && route.routePoints.isNotEmpty()) {
        route.formatFirstItemLabel().orEmpty()
    } else ""
}
