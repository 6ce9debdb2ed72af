package app.mapping2

import app.order4.Route
import address.Address2
import app.delivery2.DeliveryUIOrderRequest
import app.mapper5.DomainAddressMapper

/**
 * A missing comment becomes an empty string rather than null.
 */
fun DeliveryUIOrderRequest.toFeedItem(bonus: Int): Route {
    return Route(
        comment = orderCommentForDriver ?: "",
        entrance = entrance,
        routePoints = toItemList(bonus)
    )
}

fun DeliveryUIOrderRequest.toItemList(bonus: Int): List<Address2> {
    // Around-town points are left out. A new mapper is built per address, each given the same
    // bonus.
    return (listOfNotNull(startAddress) + intermediateRoutePoints).filterNot { it.isAroundTown }
        .map { DomainAddressMapper(bonus).map(it) }
}
