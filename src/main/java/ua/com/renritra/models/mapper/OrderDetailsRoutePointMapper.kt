package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.orderdetails.UiRoute

/**
 * Maps an address into a route point for order details; isPlace becomes place.
 */
class OrderDetailsRoutePointMapper : Mapper<Address, UiRoute.RoutePoint>() {

    override fun map(from: Address): UiRoute.RoutePoint {
        return UiRoute.RoutePoint(
            cityId = from.cityId,
            addressName = from.addressName,
            houseNumber = from.houseNumber,
            lat = from.lat,
            lng = from.lng,
            place = from.isPlace,
            aType = from.aType ?: "local"
        )
    }
}
