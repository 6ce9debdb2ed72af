package app.mapping2

import route.Route
import address.Address2
import app.delivery2.DeliveryUIOrderRequest
import app.mapper5.DomainAddressMapper

/**
 * A missing request id becomes an empty string rather than null.
 */
fun DeliveryUIOrderRequest.toFeedItem(bonus: Int): Route {
    return Route(
        requestId = getRequestId() ?: "",
        entrance = getEntrance(),
        addresses = toItemList(bonus)
    )
}

fun DeliveryUIOrderRequest.toItemList(bonus: Int): List<Address2> {
    // A new mapper is built per address, each given the same bonus.
    return getAddresses(false).map { DomainAddressMapper(bonus).map(it) }
}
