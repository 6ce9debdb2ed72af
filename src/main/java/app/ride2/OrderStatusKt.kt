/*
 * Extension predicates on an active ride-hailing order's status string: one holds for a running
 * order with more than one route stop, the other for accepted or arrived.
 */
package app.ride2

import app.ride.support.getRouteStops
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

fun RideHailingActiveOrder.isRunningWithStops(): Boolean = hasRunningStatusAndStops(this)

private fun RideHailingActiveOrder.hasAcceptedOrArrivedStatus() = status in arrayOf("accepted", "arrived")

private fun hasRunningStatusAndStops(order: RideHailingActiveOrder) = order.status == "running" && order.getRouteStops().size > 1

fun RideHailingActiveOrder.isAcceptedOrArrived(): Boolean = hasAcceptedOrArrivedStatus()
