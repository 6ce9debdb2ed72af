/*
 * Converts a gateway route into the domain Route, keeping comment and entrance and mapping each
 * point, which for pool orders is first trimmed to the rider span.
 */
package ua.com.renritra.data.models.mapper.activeorder.gateway

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.models.order.gateway.PointGateway
import ua.com.renritra.domain.models.order.gateway.RouteGateway

class RouteGatewayMapper(private val isPoolOrder: Boolean) : Mapper<RouteGateway, Route>() {

    override fun map(from: RouteGateway): Route {
        return Route(
            comment = from.comment,
            entrance = from.entrance,
            routePoints = RoutePointGatewayMapper().mapList(trimPoints(from.points))
        )
    }

    // For pool orders, keep only the span between the first and last points that have a rider
    private fun trimPoints(points: List<PointGateway>): List<PointGateway> {
        if (!isPoolOrder) return points
        // With no rider-tagged point, indexOfFirst would return -1, so the list is kept whole.
        if (points.none { !it.riderId.isNullOrEmpty() }) return points
        val from = points.indexOfFirst { !it.riderId.isNullOrEmpty() }
        // The +1 turns the last rider index into an exclusive bound, e.g. riders at indices 1 and
        // 3 of five points keep 1 to 3.
        val to = points.indexOfLast { !it.riderId.isNullOrEmpty() } + 1
        return points.subList(from, to)
    }
}
