/*
 * Builds a UIAddress from an AddressDetails2 lookup result, guided by three constructor settings.
 * map first classifies the result as "local" or "geocode" with resolveSourceType, and that type
 * then drives both the displayed address name and the aType flag. The Google data block always
 * records the result's id, name and sourceType together with the constructor's originalName.
 */
package app.mapper5

import address.AddressDetails
import address.AddressDetails2
import app.address.UIAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class LocationMapper(
    private val originalName: String,
    private val useRawName: Boolean,
    private val isDestination: Boolean
) : BaseMapper<AddressDetails2, UIAddress>() {

    override fun map(from: AddressDetails2): UIAddress {
        val type: String = resolveSourceType(from)
        val address: AddressDetails = from.address
        val inputName: String = address.name
        // useRawName skips the type-based naming and uses the street directly.
        val placeName: String = if (useRawName) address.street else resolveDisplayName(address, type, address.isPlace)
        val number: String = address.number ?: ""
        val cityId: Int = address.cityId
        val options = buildAddressFlags(type, address.isPlace, isDestination)
        // A missing centroid gives coordinates of 0.0, 0.0.
        val lat: Double = address.centroid?.lat ?: 0.0
        val lng: Double = address.centroid?.lng ?: 0.0
        val uiData = UIAddress.UIExtra(lat = lat, lng = lng)
        val googleData = buildSourceInfo(from)
        val isRestricted: Boolean = address.isRestrictedPickupSector

        return UIAddress(
            name = inputName,
            address = placeName,
            houseNumber = number,
            cityId = cityId,
            addressData = options,
            uiData = uiData,
            googleData = googleData,
            isRestrictedPickupSectorPoint = isRestricted
        )
    }

    /**
     * Anything not from "Evrivel", or a "Evrivel" result without a house number, is treated as
     * geocoded; only numbered "Evrivel" results are local.
     */
    private fun resolveSourceType(c: AddressDetails2): String =
        when {
            c.sourceType == "Evrivel" && c.address.number.isNullOrEmpty() -> "geocode"
            c.sourceType != "Evrivel" -> "geocode"
            else -> "local"
        }

    private fun resolveDisplayName(b: AddressDetails, s: String, z: Boolean): String {
        val isGeocode = s == "geocode"
        // Example: a geocoded result that is not a place, named "Main" with number "7", becomes
        // "Main, 7"; place results keep the bare name.
        val fullName = if (isGeocode && !z && !b.number.isNullOrEmpty()) {
            "${b.name}, ${b.number}"
        } else {
            b.name
        }
        // A non-empty originalName replaces the built name for geocoded results, and local results
        // return the street instead, so fullName only reaches geocoded output.
        val finalName = if (s == "geocode" && originalName.isNotEmpty()) originalName else fullName
        return if (s == "local") b.street else finalName
    }

    private fun buildAddressFlags(c: String, z: Boolean, z1: Boolean) =
        UIAddress.AddressExtra(favorite = z, isDropoffRecommendation = z1, aType = c)

    private fun buildSourceInfo(c: AddressDetails2) =
        UIAddress.UIGoogleData(
            id = c.address.id,
            name = c.address.name,
            originalName = originalName,
            sourceType = c.sourceType
        )
}
