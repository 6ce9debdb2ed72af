package app.mapping

import address.Address2
import app.address.OrderRequest
import app.mapper2.OrderMapper
import app.route.Route

/**
 * Route.cityId comes from the request itself, while the cityId parameter is used only to map the
 * address points.
 */
fun OrderRequest.toOrderModel(cityId: Int): Route {
    return Route(
        name = this.name.orEmpty(),
        cityId = this.cityId,
        addresses = toRoutePoints(cityId)
    )
}

fun OrderRequest.toRoutePoints(cityId: Int): List<Address2> {
    // A new OrderMapper is created for every address, all with the same cityId.
    return getAddresses(false).map { OrderMapper(cityId).map(it) }
}
