package app.mapping

import address.Address2
import app.order.ui.OrderRequest
import app.mapper2.OrderMapper
import app.order4.Route

/**
 * Route.entrance comes from the request itself, while the cityId parameter is used only to map the
 * address points.
 */
fun OrderRequest.toOrderModel(cityId: Int): Route {
    return Route(
        comment = this.orderCommentForDriver.orEmpty(),
        entrance = this.entrance,
        routePoints = toRoutePoints(cityId)
    )
}

fun OrderRequest.toRoutePoints(cityId: Int): List<Address2> {
    // A new OrderMapper is created for every address, all with the same cityId.
    return getAddresses(false).map { OrderMapper(cityId).map(it) }
}
