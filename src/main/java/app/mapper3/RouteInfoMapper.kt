/*
 * Maps a gateway route to the domain route: a null comment becomes an empty string, and the points
 * are converted through StopPointMapper.
 */
package app.mapper3

import app.order4.Route
import app.gateway.RouteGateway
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class RouteInfoMapper : BaseMapper<RouteGateway, Route>() {
    override fun map(from: RouteGateway): Route {
        return Route(from.comment ?: "", from.entrance,
            StopPointMapper().mapList(from.points));
    }
}
