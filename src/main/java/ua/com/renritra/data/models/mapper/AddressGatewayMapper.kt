/*
 * Builds a domain address from address details, using the street as the name, the number as the
 * house number and a fixed aType of "local".
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.address.AddressDetails
import ua.com.renritra.domain.models.mapper.Mapper

class AddressGatewayMapper : Mapper<AddressDetails, Address>() {
    override fun map(from: AddressDetails): Address = with(from) {
        // A missing centroid gives 0.0 for both coordinates.
        Address(
            cityId = cityId,
            name = street,
            houseNumber = number,
            lat = centroid?.latitude ?: 0.0,
            lng = centroid?.longitude ?: 0.0,
            aType = "local",
            isPlace = isPlace
        ).apply {
            originalName = this@with.name
        }
    }
}
