/*
 * Turns a delivery route point into an Address2 for DriverInfoMapper, copying its address text,
 * coordinates and comment.
 */
package app.mapper6

import address.Address2
import app.delivery5.DeliveryRoute
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Used for to make local address
 */
class LocalPlaceMapper : BaseMapper<DeliveryRoute.RoutePoint, Address2>() {

    /**
     * cityId is always 1, houseNumber null, isPlace false and aType "local", whatever the point
     * holds.
     */
    override fun map(from: DeliveryRoute.RoutePoint): Address2 {
        return Address2(
            cityId = 1,
            rawName = from.address,
            houseNumber = null,
            lat = from.location.latitude,
            lng = from.location.longitude,
            isPlace = false,
            aType = "local",
            comment = from.comment,
        )
    }

}
