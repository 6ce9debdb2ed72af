/*
 * Turns a gateway route point into a domain Address with its name, coordinates and rider id,
 * setting the other positional fields to fixed values: 1, null, false and "local".
 */
package ua.com.renritra.data.models.mapper.activeorder.gateway

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.gateway.PointGateway

class RoutePointGatewayMapper : Mapper<PointGateway, Address>() {

    override fun map(from: PointGateway): Address {
        return Address(
            1,
            from.addressName,
            null,
            from.lat,
            from.lng,
            false,
            "local",
            riderId = from.riderId
        )
    }
}
