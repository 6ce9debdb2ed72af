/*
 * Pairs the pickup and dropoff points of one delivery route.
 */
package ul

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DeliveryFareRoute(
    val pickupPoint: DeliveryRoutePoint,
    val dropoffPoint: DeliveryRoutePoint
)
