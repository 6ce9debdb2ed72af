/*
 * Copies the ride-time and traffic estimates into the order model and leaves eta unset.
 */
package app.mapper.order

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.TrafficEstimates
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates

/**
 * Mapper - [TrafficEstimates] to [OrderTrafficEstimates].
 */
class TrafficEstimatesMapper : BaseMapper<TrafficEstimates, OrderTrafficEstimates>() {

    /**
     * eta is never read from the source, so every result of this mapper has a null eta.
     */
    override fun map(from: TrafficEstimates): OrderTrafficEstimates = OrderTrafficEstimates(
        eta = null,
        rideEstimatedTime = from.rideEstimatedTime,
        trafficRouteEstimated = from.trafficRouteEstimated,
        trafficCityEstimated = from.trafficCityEstimated
    )
}
