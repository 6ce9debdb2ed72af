package ua.com.renritra.domain.models.order.active

/**
 * Traffic estimates; every field is nullable, so callers must handle absence.
 */
data class OrderTrafficEstimates(
    val eta: Long?,
    val rideEstimatedTime: Long?,
    val trafficRouteEstimated: Int?,
    val trafficCityEstimated: Int?
)
