package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.orderdetails.UiRoute

/**
 * Maps an address into a route point for order details; isPlace becomes isPopular.
 */
class OrderDetailsRoutePointMapper : Mapper<Address, UiRoute.RoutePoint>() {

    override fun map(from: Address): UiRoute.RoutePoint {
        return UiRoute.RoutePoint(
            cityId = from.cityId,
            name = from.addressName,
            houseNumber = from.houseNumber,
            latitude = from.lat,
            longitude = from.lng,
            isPopular = from.isPlace,
            type = from.aType ?: "local"
        )
    }
}
