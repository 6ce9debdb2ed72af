/*
 * Extensions that build display strings for saved places and addresses.
 */
package app.util

import address.Address2
import route.model.SavedPlace

fun SavedPlace.formatAddressLine(): String {
    // The !! throws when the place has no address.
    return if (address!!.houseNumber.isNullOrBlank()) {
        address.name
    } else {
        "${address.rawName}, ${address.houseNumber}"
    }
}

fun Address2.formatFullAddress(): String {
    val address = googleAddress?.originalName

    // The original Google name comes first, then name and house number, then name alone. For
    // example, name "Main St", house "5" and locality "Town" give "Main St, 5 (Town)".
    return when {
        !address.isNullOrEmpty() -> address!!

        !houseNumber.isNullOrBlank() -> if (locality.isNullOrEmpty()) {
            "$name, $houseNumber"
        } else {
            "$name, $houseNumber ($locality)"
        }

        else -> name
    }
}

/**
 * Six decimals with a dot, whatever the device locale: 50.4501 gives "50.450100".
 */
fun formatCoordinate(value: Double): String = String.format(java.util.Locale.US, "%.6f", value)
