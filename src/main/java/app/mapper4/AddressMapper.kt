package app.mapper4

import address.Address2
import app.delivery4.Route.RoutePoints.Waypoint
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * One waypoint of a delivery route as a route address: its text and coordinates.
 */
class AddressMapper : BaseMapper<Waypoint, Address2>() {

    override fun map(from: Waypoint): Address2 = Address2(
        cityId = 0,
        rawName = from.address,
        lat = from.latitude,
        lng = from.longitude,
        isPlace = false,
        aType = null
    )
}
