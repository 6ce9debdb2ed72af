/*
 * Converts between UI addresses and order addresses.
 */
package app.mapper2

import address.Address2
import app.address.UIAddress
import app.mapping.OrderTextFormatter
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * kind is stamped onto every address this mapper produces.
 */
class OrderMapper(private val kind: Int = 0) : BaseMapper<UIAddress, Address2>() {
    /**
     * The house number is passed only when selectName returns one; otherwise it is sent as "".
     */
    override fun map(from: UIAddress) =
        Address2(
            kind,
            from.address,
            if (selectName(from).isNotEmpty())
                from.houseNumber
            else
                "",
            from.uiData.lat,
            from.uiData.lng,
            isPlace = from.isPlaceObject,
            aType = from.addressData.aType,
            eta = from.eta,
            isDropoffRecommendation = from.isDropoffRecommendation,
            locality = from.locality
        ).apply {
            // The Google original name takes precedence, with the address's own original name as
            // the fallback.
            placeId = from.googleData?.originalName ?: from.originalName
            formattedAddress = from.fullAddress
        }

    /**
     * The name fills both name and address, aType falls back to "local", and the result is flagged
     * fromHistory. Fields that map sets through apply are not read back.
     */
    override fun reverseMap(to: Address2) =
        UIAddress(
            name = to.name,
            address = to.name,
            houseNumber = to.houseNumber.orEmpty(),
            originalName = to.placeId,
            eta = to.eta,
            addressData = UIAddress.AddressExtra(
                placeIsObject = to.isPlace,
                aType = to.aType ?: "local",
                riderId = to.riderId,
                isDropoffRecommendation = to.isDropoffRecommendation,
                locality = to.locality.orEmpty(),
                fromHistory = true
            ),
            uiData = UIAddress.UIExtra(lat = to.lat, lng = to.lng)
        )

    /**
     * Example: a house number "5" on an address that is neither a place object nor geocoded
     * returns "5". A geocoded address with Google data returns "". A place object that is not
     * geocoded also returns "".
     */
    private fun selectName(from: UIAddress): String {
        val isInstant = !from.isPlaceObject && !from.isGeocoded
        val isUnknown = from.isGeocoded && from.googleData == null
        return if (from.houseNumber.isNotEmpty() && (isInstant || isUnknown)) from.houseNumber else ""
    }
}
