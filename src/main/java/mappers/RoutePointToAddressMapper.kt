package mappers

import app.address.UIAddress
import app.order.ui2.RoutePointShort

/**
 * Turns a route point picked on the map into an address at its coordinates.
 */
class RoutePointToAddressMapper(
    private val canBeEdited: Boolean,
    private val showIcon: Boolean,
) {
    fun map(point: RoutePointShort): UIAddress = UIAddress(
        name = point.addressName,
        uiData = UIAddress.UIExtra(showIcon = showIcon, canBeEdited = canBeEdited, lat = point.lat, lng = point.lng),
    )
}
