/*
 * Converts City and Address2 models into UIAddress objects for the UI. A city becomes a
 * placeholder address that keeps only its name, id, coordinates and code, with every other field
 * empty, zero, false or null. An Address2 keeps its own fields, with nulls replaced by empty
 * strings, and gets its AddressExtra from createOptions.
 */
package app.order.text

import address.Address2
import app.address.UIAddress
import app.city2.City
import convert.toUiGoogleData

fun City.toLegacyItem(): UIAddress {
    return UIAddress(
        name,
        "",
        "",
        0,
        "",
        "",
        id,
        UIAddress.AddressExtra(
            UIAddress.AddressType.SPECIFIED_ADDRESS_TYPE,
            false,
            false,
            false,
            false,
            0,
            "",
            "",
            null,
            null,
            null
        ),
        UIAddress.UIExtra(
            0,
            false,
            false,
            location.lat,
            location.lng,
            null,
            false
        ),
        null,
        code,
        null,
        false
    )
}

/**
 * Nullable name, house number and comment become "" so UIAddress receives non-null strings;
 * googleAddress stays null when absent.
 */
fun Address2.toModel(isDropoffRecommendation: Boolean): UIAddress {
    return UIAddress(
        rawName ?: "",
        name,
        houseNumber ?: "",
        entrance,
        comment ?: "",
        "",
        cityId,
        createOptions(this, isDropoffRecommendation),
        UIAddress.UIExtra(
            0,
            false,
            false,
            lat,
            lng,
            null,
            false
        ),
        googleAddress?.toUiGoogleData(),
        placeId,
        eta,
        false
    )
}

/**
 * Only isPlace, isDropoffRecommendation, aType and locality come from the inputs; the other extras
 * stay false, 0 or null, as in toLegacyItem.
 */
private fun createOptions(address: Address2, isDropoffRecommendation: Boolean): UIAddress.AddressExtra {
    val isPlace = address.isPlace
    // Addresses without a type are treated as local ones
    val aType = address.aType ?: "local"
    // A missing locality becomes an empty string rather than null.
    val locality = address.locality ?: ""
    return UIAddress.AddressExtra(
        UIAddress.AddressType.SPECIFIED_ADDRESS_TYPE,
        isPlace,
        false,
        false,
        isDropoffRecommendation,
        0,
        aType,
        locality,
        null,
        null,
        null
    )
}
