/*
 * Picks the ETA from the route point that matters at the order's stage. It uses the dropoff point
 * while the order is running and the pickup point while it is accepted or arrived, and returns
 * zero otherwise.
 */
package app.order.util

import app.ride.support.isAccepted
import app.ride.support.isArrived
import app.ride.support.isRunning
import order.socket.events.OrderEtaChangedEvent
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

fun RideHailingActiveOrder.getEtaMillis(orderEtaChangedEvent: OrderEtaChangedEvent): Long {
    val type = when {
        this.isRunning() -> "dropoff"
        this.isAccepted() || this.isArrived() -> "pickup"
        else -> return 0L
    }

    return orderEtaChangedEvent.routePoints.find {
        it.type == type
    }?.eta ?: 0L
}
