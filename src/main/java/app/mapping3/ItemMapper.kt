/*
 * Converts each PointGateway into an Address: the mapper's version goes into cityId, missing
 * coordinates become 0.0, and aType is always "local". The two positional arguments are fixed as
 * null and false.
 */
package app.mapping3

import ua.com.renritra.domain.models.Address
import app.gateway2.PointGateway
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class ItemMapper(private val version: Int) : BaseMapper<PointGateway, Address>() {
    override fun map(from: PointGateway): Address {
        return Address(
            cityId = version,
            name = from.addressName,
            null,
            lat = from.lat ?: 0.0,
            lng = from.lng ?: 0.0,
            false,
            aType = "local",
            riderId = from.riderId,
        )
    }

}
