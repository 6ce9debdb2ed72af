/*
 * Top-level helpers that turn addresses and cities into display strings or address models, and
 * append a currency symbol to a price.
 */
package app.ui

import address.Address2
import app.address.City
import app.address.UIAddress
import app.city2.City as CityDetails
import app.util.formatFullAddress

fun formatOrderPrice(address: Address2): String {
    // A non-null placeId is returned as is. Otherwise the full address is used, unless aType is
    // "geocode" with entrance 0, which falls back to rawName or an empty string.
    return if (address.placeId != null) {
        address.placeId!!
    } else {
        val aType = address.aType
        if (aType != "geocode" || address.entrance != 0) {
            address.formatFullAddress()
        } else {
            address.rawName.orEmpty()
        }
    }
}

/**
 * Converts a city to an address model with the city's coordinates.
 */
fun buildOrderModel(city: City): UIAddress {
    return UIAddress(
        name = city.name,
        cityId = city.id,
        originalName = city.code,
        uiData =  UIAddress.UIExtra(
            lat = city.lat,
            lng = city.lng
        )
    )
}

fun formatPriceWithInt(total: Int, currencySymbol: String, space: Boolean =  true): String {
    return formatPrice(total.toString(), currencySymbol, space)
}

/**
 * For example, formatPrice("120", "$") gives "120 $", and with space false it gives "120$".
 */
fun formatPrice(price: String, currencySymbol: String, space: Boolean =  true): String {
    return price + (if (space) " " else "") + currencySymbol
}

fun isMdCurrency(city: CityDetails?): Boolean {
    // A null city yields false, and the match ignores case, so "md" also counts.
    return city != null && city.countryCode.equals("MD", true)
}
