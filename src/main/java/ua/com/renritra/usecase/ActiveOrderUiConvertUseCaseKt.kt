/*
 * Derives two button flags from the order status: accepted or arrived, and running with more than
 * one extracted route point.
 */
package ua.com.renritra.usecase

import ua.com.renritra.data.util.model.extractRoutePoints
import ua.com.renritra.domain.models.order.active.ActiveOrder

internal fun ActiveOrder.isAcceptedOrArrived(): Boolean {
    return status in arrayOf("accepted", "arrived")
}

internal fun ActiveOrder.isRunningWithRoute(): Boolean {
    return status == "running" && extractRoutePoints().size > 1
}
