package ua.com.renritra.domain.models.order.active

/**
 * Time fields fall back to the previous value when the new update lacks them, while traffic fields
 * always come from the new update.
 */
fun mergeEstimates(old: OrderTrafficEstimates?, new: OrderTrafficEstimates): OrderTrafficEstimates {
    val rideEstimatedTime = new.rideEstimatedTime ?: old?.rideEstimatedTime
    val eta = new.eta ?: old?.eta

    return OrderTrafficEstimates(
        eta = eta,
        rideEstimatedTime = rideEstimatedTime,
        trafficRouteEstimated = new.trafficRouteEstimated,
        trafficCityEstimated = new.trafficCityEstimated
    )
}
