package app.mapper.order

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.route.TrafficEstimatesResponse
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates

/**
 * Mapper - [TrafficEstimatesResponse] to [OrderTrafficEstimates].
 */
class TrafficEstimatesMapper : BaseMapper<TrafficEstimatesResponse, OrderTrafficEstimates>() {

    /**
     * The arrival time is always null here, since the traffic response does not supply it.
     */
    override fun map(from: TrafficEstimatesResponse): OrderTrafficEstimates = OrderTrafficEstimates(
        eta = null,
        rideEstimatedTime = from.rideEstimatedTime,
        trafficRouteEstimated = from.trafficRouteEstimated,
        trafficCityEstimated = from.trafficCityEstimated
    )
}
