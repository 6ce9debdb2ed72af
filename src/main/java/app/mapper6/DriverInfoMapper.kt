package app.mapper6

import app.delivery5.DeliveryOrderState as OrderEventData
import app.order4.Route
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Uses the first route point's comment and entrance for the route's. An empty
 * route gives an empty comment and 0.
 */
class DriverInfoMapper : BaseMapper<OrderEventData, Route>() {

    override fun map(from: OrderEventData): Route {
        return from.run {
            Route(
                comment = route.points.firstOrNull()?.comment.orEmpty(),
                entrance = route.points.firstOrNull()?.entrance?.toIntOrNull() ?: 0,
                routePoints = LocalPlaceMapper().mapList(route.points)
            )
        }
    }

}
