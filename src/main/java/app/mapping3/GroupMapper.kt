/*
 * Converts a RouteGateway into a Route, using empty text and entrance 0 for missing values, and
 * maps its points with an ItemMapper carrying the same version.
 */
package app.mapping3

import ua.com.renritra.domain.models.order.Route
import app.gateway2.RouteGateway
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class GroupMapper(private val version: Int = 1) : BaseMapper<RouteGateway, Route>() {
    override fun map(from: RouteGateway): Route {
        return Route(
            comment = from.comment.orEmpty(),
            entrance = from.entrance ?: 0,
            routePoints = ItemMapper(version).mapList(from.points),
        )
    }
}
