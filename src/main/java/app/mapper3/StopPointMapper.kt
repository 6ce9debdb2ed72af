/*
 * Converts a gateway stop point to an address. Name, coordinates, rider id and ETA are copied,
 * while city, house number, place flag and type get fixed values.
 */
package app.mapper3

import address.Address2
import app.gateway.PointGateway
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class StopPointMapper : BaseMapper<PointGateway, Address2>() {
    override fun map(from: PointGateway): Address2 {
        return Address2(
            cityId = 1,
            rawName = from.addressName,
            houseNumber = null,
            lat = from.lat,
            lng = from.lng,
            isPlace = false,
            aType = "local",
            riderId = from.riderId,
            eta = from.eta
        );
    }
}
