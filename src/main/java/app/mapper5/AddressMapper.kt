/*
 * Converts between the domain Address2 and UIAddress in both directions, and the two constructor
 * flags shape only the forward mapping. map replaces nulls with empty strings and builds the extra
 * options through buildOptions. reverseMap copies the fields back, then sets placeId and the
 * Google address on the new object after it is constructed.
 */
package app.mapper5

import address.Address2
import app.address.UIAddress
import convert.toGoogleAutocompleteAddress
import convert.toUiGoogleData
import app.util.formatFullAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * [isFavorite] is written to [UIAddress.AddressExtra.isPlaceIsObject].
 * [useDisplayName] = true takes the name from [formatFullAddress],
 * otherwise from [Address2.rawName].
 */
class AddressMapper(
    private val isFavorite: Boolean = false,
    private val useDisplayName: Boolean = false
) : BaseMapper<Address2, UIAddress>() {

    /**
     * rawName always feeds address, so name differs from it only when useDisplayName is set; a
     * null rawName gives an empty string in both.
     */
    override fun map(from: Address2): UIAddress =
        UIAddress(
            name = if (useDisplayName) from.formatFullAddress() else from.rawName ?: "",
            address = from.rawName ?: "",
            houseNumber = from.houseNumber ?: "",
            entrance = from.entrance,
            comment = from.comment ?: "",
            cityId = from.cityId,
            addressData = buildOptions(from),
            uiData = UIAddress.UIExtra(
                lat = from.lat,
                lng = from.lng
            ),
            googleData = from.googleAddress?.let { it.toUiGoogleData() },
            originalName = from.placeId,
            eta = from.eta,
            isRestrictedPickupSectorPoint = from.isRestrictedPickupSectorPoint
        )

    override fun reverseMap(to: UIAddress): Address2 =
        Address2(
            rawName = to.address,
            houseNumber = to.houseNumber,
            cityId = to.cityId,
            lat = to.uiData.lat,
            lng = to.uiData.lng,
            isPlace = to.isPlaceObject,
            aType = to.addressData.aType,
            comment = to.comment,
            entrance = to.entrance,
            locality = to.locality,
            isRestrictedPickupSectorPoint = to.isRestrictedPickupSectorPoint,
            isDropoffRecommendation = to.isDropoffRecommendation
        ).also {
            // The address's own originalName takes precedence over the Google data's originalName,
            // so placeId is null only when both are null.
            it.placeId = to.originalName ?: to.googleData?.originalName
            it.googleAddress = to.googleData?.let { gsa -> gsa.toGoogleAutocompleteAddress() }
        }

    /**
     * A missing aType defaults to "local" and a missing locality to an empty string; favorite
     * comes from the address's isPlace flag, not from isFavorite.
     */
    private fun buildOptions(a: Address2) =
        UIAddress.AddressExtra(
            placeIsObject = isFavorite,
            favorite = a.isPlace,
            isDropoffRecommendation = a.isDropoffRecommendation,
            aType = a.aType ?: "local",
            locality = a.locality ?: ""
        )
}
