/*
 * Picks an address label: geocode results get a name-based label, place-type dropoff
 * recommendations reuse their formatted address when present, and everything else falls back to
 * formatFullAddress.
 */
package app.ride.support

import address.Address2
import app.util.formatFullAddress

fun Address2.formatAddress(): String? {
    val from = this
    val formatted = from.formattedAddress
    return when {
        from.aType == "geocode" -> buildCombinedLabel(from)
        from.isDropoffRecommendation && from.isPlace && formatted != null -> formatted
        else -> from.formatFullAddress()
    }
}

private fun buildCombinedLabel(address: Address2): String? {
    val name = address.name
    // A place uses its raw name alone; a non-place with a house number becomes "rawName,
    // houseNumber", such as "Main St, 5".
    val primary = if (address.isPlace && address.rawName != null) {
        address.rawName
    } else if (!address.isPlace && !address.houseNumber.isNullOrEmpty()) {
        "${address.rawName}, ${address.houseNumber}"
    } else if (name.isNullOrEmpty()) {
        address.formatFullAddress()
    } else {
        name
    }
    return primary
}
