package app.mapping3

import route.Route
import app.gateway2.RouteGateway
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class GroupMapper(private val version: Int = 1) : BaseMapper<RouteGateway, Route>() {
    override fun map(from: RouteGateway): Route {
        return Route(
            comment = from.comment.orEmpty(),
            entrance = from.entrance ?: 0,
            points = ItemMapper(version).mapList(from.points),
        )
    }
}
