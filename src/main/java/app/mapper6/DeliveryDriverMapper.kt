/*
 * Builds the route part of a delivery order for DeliveryOrderMapper: a null comment becomes empty,
 * and the route points are flattened into one list that AddressMapper converts.
 */
package app.mapper6

import app.delivery4.Order
import app.delivery4.Route.RoutePoints
import app.order4.Route
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.mapper4.AddressMapper

/**
 * Builds a route whose addresses come from the order's route points, with entrance 0.
 */
class DeliveryDriverMapper : BaseMapper<Order, Route>() {

    override fun map(from: Order): Route {
        return from.run {
            Route(
                comment = comment.orEmpty(),
                entrance = 0,
                routePoints = AddressMapper().mapList(collectStops(route.points))
            )
        }
    }

    /**
     * The result always holds two more waypoints than there are intermediate stops, because
     * dropoff and pickup are each added once; for example, three intermediate stops give five
     * waypoints.
     */
    private fun collectStops(points: RoutePoints): List<RoutePoints.Waypoint> {
        return mutableListOf<RoutePoints.Waypoint>().apply {
            add(points.dropoff)
            addAll(points.intermediate)
            add(points.pickup)
        }
    }

}
