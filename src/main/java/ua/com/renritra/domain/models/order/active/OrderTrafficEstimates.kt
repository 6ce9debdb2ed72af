/*
 * Holds time and traffic estimates for an order and merges newer values into an older, possibly
 * null, set.
 */
package ua.com.renritra.domain.models.order.active

data class OrderTrafficEstimates(
    val eta: Long?,
    val rideEstimatedTime: Long?,
    val trafficRouteEstimated: Int?,
    val trafficCityEstimated: Int?
)

/**
 * Null new eta or ride time keeps the old one, e.g. new eta null, old 300 gives 300; traffic
 * values always come from new.
 */
fun OrderTrafficEstimates?.mergeEstimates(new: OrderTrafficEstimates): OrderTrafficEstimates {
    val rideEstimatedTime = new.rideEstimatedTime ?: this?.rideEstimatedTime
    val eta = new.eta ?: this?.eta

    return OrderTrafficEstimates(
        eta = eta,
        rideEstimatedTime = rideEstimatedTime,
        trafficRouteEstimated = new.trafficRouteEstimated,
        trafficCityEstimated = new.trafficCityEstimated
    )
}
