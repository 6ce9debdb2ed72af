/*
 * Builds a local Address2 from address details. The street becomes both rawName and street, and
 * the name becomes placeId.
 */
package app.mapping4

import address.Address2
import address.AddressDetails
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class PlaceMapper : BaseMapper<AddressDetails, Address2>() {
    override fun map(from: AddressDetails): Address2 {
        // A missing centroid yields coordinates 0.0, 0.0.
        val place = Address2(
            cityId = from.cityId,
            rawName = from.street,
            houseNumber = from.number,
            lat = from.centroid?.lat ?: 0.0,
            lng = from.centroid?.lng ?: 0.0,
            isPlace = from.isPlace,
            aType = "local")
        place.street = from.street
        place.placeId = from.name
        return place
    }
}
