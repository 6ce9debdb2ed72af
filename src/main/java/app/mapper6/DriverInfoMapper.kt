package app.mapper6

import app.order.domain.Route
import app.order.events.OrderEventData
import app.util.parseInt
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Uses the first route point's name as the comment and its postal code as the waiting time. An
 * empty route gives an empty comment and 0.
 */
class DriverInfoMapper : BaseMapper<OrderEventData, Route>() {

    override fun map(from: OrderEventData): Route {
        return from.run {
            Route(
                comment = route.points.firstOrNull()?.name.orEmpty(),
                waitingTime = route.points.firstOrNull()?.postalCode?.parseInt() ?: 0,
                addresses = LocalPlaceMapper().mapList(route.points)
            )
        }
    }

}
