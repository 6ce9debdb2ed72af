/*
 * Turns a gateway point into an Address that keeps its name and coordinates, with the fixed values
 * 1, null, false and "geocode" filling the other fields.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.gateway.PointGateway

class RoutePointGatewayMapper: Mapper<PointGateway, Address>() {
    override fun map(from: PointGateway): Address =
            Address(1, from.addressName, null, from.lat, from.lng, false, "geocode")
}
