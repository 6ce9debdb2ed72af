/*
 * Turns an address details response into a UI address. The address type is resolved from the
 * source type first. That type then drives the displayed address text, the address extras and the
 * Google data, and the Google data always carries the original name given at construction. For a
 * favorite, the street is shown as the address text and the name-resolving steps are skipped.
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.address.AddressDetails
import ua.com.renritra.domain.models.address.AddressDetailsResponse
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIAddress

class UiAddressFromAddressDetailsMapper(private val originalName: String, private val isFavorite: Boolean) : Mapper<AddressDetailsResponse, UIAddress>() {

    private fun resolveName(addressDetails: AddressDetails, addressType: String, isPlace: Boolean): String {
        var name = addressDetails.name
        // These steps run in order, and later ones win. A geocoded non-place "Main St" with number
        // "5" becomes "Main St, 5". A non-empty original name then replaces that for any geocoded
        // address. A local type uses the street instead.
        if (addressType == "geocode" && !isPlace && !addressDetails.number.isNullOrEmpty()) name = "${addressDetails.name}, ${addressDetails.number}"
        if (addressType == "geocode" && originalName.isNotEmpty()) name = originalName
        when (addressType) {
            "local" -> name = addressDetails.street
                                            }
        return name
    }

    override fun map(from: AddressDetailsResponse): UIAddress {
        val addressType = resolveAddressType(from)
        with(from.addressDetails) {
            // Missing centroid coordinates fall back to 0.0 and a missing number falls back to
            // empty text. The receiver of with supplies the name, street, number and place flag.
            return UIAddress(name = name, address = if (isFavorite) street else resolveName(this, addressType, isPlace),
                    houseNumber = number ?: "",
                    addressData = buildAddressExtra(addressType, isPlace), uiData = UIAddress.UIExtra(lat = centroid?.latitude ?: 0.0, lng = centroid?.longitude ?: 0.0),
                    googleData = buildGoogleData(from), cityId = cityId)
        }
    }

    private fun buildAddressExtra(addressType: String, isPlace: Boolean) = UIAddress.AddressExtra(placeIsObject = isPlace, aType = addressType)

    private fun buildGoogleData(from: AddressDetailsResponse) = UIAddress.UIGoogleData(id = from.addressDetails.id, name = from.addressDetails.name,
            originalName = originalName, sourceType = from.sourceType)

    /**
     * Only a source of "Evrivel" with a non-empty number gives "local"; every other case gives
     * "geocode", so the "" branch is never reached.
     */
    private fun resolveAddressType(from: AddressDetailsResponse): String {
        val isEvrivel = from.sourceType == "Evrivel"
        val isGeocode = !isEvrivel || from.addressDetails.number.isNullOrEmpty()
        return if (isGeocode) "geocode" else if (isEvrivel) "local" else ""
    }
}
