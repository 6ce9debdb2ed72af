package app.mapper6

import app.delivery4.Order
import app.delivery4.DeliveryRoute.RoutePoints
import app.order.domain.Route
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.mapper4.AddressMapper

/**
 * Builds a route whose addresses come from the order's route points, with a waiting time of 0.
 */
class DeliveryDriverMapper : BaseMapper<Order, Route>() {

    override fun map(from: Order): Route {
        return from.run {
            Route(
                comment = comment.orEmpty(),
                waitingTime = 0,
                addresses = AddressMapper().mapList(collectStops(route.points))
            )
        }
    }

    /**
     * The resulting order is dropoff, then the intermediate stops, then pickup. Later code that
     * reads positions depends on this order.
     */
    private fun collectStops(points: RoutePoints): List<RoutePoints.Waypoint> {
        return mutableListOf<RoutePoints.Waypoint>().apply {
            add(points.dropoff)
            addAll(points.intermediate)
            add(points.pickup)
        }
    }

}
