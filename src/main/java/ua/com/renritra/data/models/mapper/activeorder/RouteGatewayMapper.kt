/*
 * Converts a gateway route into a domain Route, keeping the comment and entrance and mapping the
 * point list through a new RoutePointGatewayMapper.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.models.order.gateway.RouteGateway

class RouteGatewayMapper : Mapper<RouteGateway, Route>() {
    override fun map(from: RouteGateway): Route {
        return Route(from.comment, from.entrance, RoutePointGatewayMapper().mapList(from.points))
    }
}
