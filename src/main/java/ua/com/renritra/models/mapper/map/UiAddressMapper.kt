/*
 * Converts domain addresses to UI addresses and back. The construction flags choose whether the
 * displayed name is the full address and whether results are marked as coming from history. The
 * reverse map restores the coordinates, entrance and comment, and picks up an original name.
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.util.fullAddress
import ua.com.renritra.models.UIAddress

class UiAddressMapper(private val fromHistory: Boolean = false, private val needFullAddress: Boolean = false) : Mapper<Address, UIAddress>() {

    /**
     * A missing address type defaults to "local" and a missing locality defaults to empty text.
     */
    private fun buildAddressExtra(address: Address) = UIAddress.AddressExtra(placeIsObject = address.isPlace, aType = address.aType
            ?: "local", fromHistory = fromHistory, locality = address.locality ?: "")

    override fun map(from: Address) = UIAddress(name = if (needFullAddress) from.fullAddress else from.name
            ?: "", address = from.addressName, houseNumber = from.houseNumber
            ?: "", entrance = from.entrance, comment = from.comment
            ?: "", cityId = from.cityId, addressData = buildAddressExtra(from),
            uiData = UIAddress.UIExtra(lat = from.lat, lng = from.lng), originalName = from.originalName)

    override fun reverseMap(to: UIAddress): Address {
        val address = Address(cityId = to.cityId, name = to.address, houseNumber = to.houseNumber, lat = to.uiData.lat, lng = to.uiData.lng,
                isPlace = to.placeIsObject, aType = to.addressData.aType, comment = to.comment, entrance = to.entrance)
        // The address's own original name wins, and the Google data supplies one only when that is
        // null.
        address.originalName = to.originalName ?: to.googleData?.originalName
        return address
    }
}
