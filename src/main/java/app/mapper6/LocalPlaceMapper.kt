package app.mapper6

import ua.com.renritra.domain.models.Address
import app.order.events.RouteDetails
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Used for to make local address
 */
class LocalPlaceMapper : BaseMapper<RouteDetails.Point, Address>() {

    /**
     * Every local address gets place id 1, no city and the "local" source, so entries are told
     * apart by name and coordinates only.
     */
    override fun map(from: RouteDetails.Point): Address {
        return Address(
            placeId = 1,
            name = from.name,
            city = null,
            lat = from.location.lat,
            lng = from.location.lng,
            isVerified = false,
            placeSource = "local",
            children = null,
        )
    }

}
