package ua.com.renritra.domain.util

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.address.AddressDetails
import ua.com.renritra.domain.models.order.create.Point

/**
 * Locality is shown only when a house number is present, e.g. "Main, 5 (Town)".
 */
val Address.fullAddress: String
    get() {
        val houseNumber = houseNumber

        return when {
            houseNumber.isNullOrBlank() -> addressName
            locality.isNullOrEmpty() -> "$addressName, $houseNumber"
            else -> "$addressName, $houseNumber ($locality)"
        }
    }

/**
 * [fullAddress] in the call forms the callers use: getFullAddress(address) and address.getFullAddress().
 */
@JvmName("fullAddressOf")
fun getFullAddress(address: Address): String = address.fullAddress

@JvmName("fullAddressText")
fun Address.getFullAddress(): String = fullAddress

/**
 * A route point of an order's parameters as one line: "Main, 5", or the street alone without a
 * house number.
 */
val Point.fullAddress: String
    get() = if (houseNumber.isBlank()) addressName else "$addressName, $houseNumber"

val FavoriteAddress.fullAddress: String?
    get() {
        // Throws if address is null.
        val houseNumber = address!!.houseNumber
        val addressName = address?.name
        return if (houseNumber.isNullOrBlank()) {
            addressName
        } else {
            "$addressName, ${address?.houseNumber}"
        }
    }

val AddressDetails.fullAddress: String
    get() = if (number.isNullOrBlank()) {
        name
    } else {
        "$street, $number"
    }
