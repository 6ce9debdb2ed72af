/*
 * Extension helpers that turn domain and UI models into display names, flags and new objects for
 * order, address and payment screens. None of them keeps state, so they can be called in any
 * order. Address names come from fallback chains: a place's own name, then the provider's original
 * name, then the composed full address.
 */
package ua.com.renritra.util

import com.google.android.gms.maps.model.LatLng

import java.util.Locale

import address.Address2
import app.ui.AddressText
import app.util.formatFullAddress
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.location.Location
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.util.getFullAddress
import ua.com.renritra.models.AutocompleteSelectAddressMode
import ua.com.renritra.models.SelectAddress
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.models.UIPaymentMethod

/**
 * A multiplier of exactly 1 counts as no coefficient, and only values strictly above 1 return
 * true.
 */
fun UIOrderCost.hasCoefficient(): Boolean = this.multiplier > 1

/**
 * A null receiver lowercases to null, so the comparison with pool is false.
 */
fun String?.isCurrentPool(): Boolean {
    if (this?.lowercase(Locale.getDefault()) == "pool") {
        return true
    }
    return false
}

/** Like isCurrentPool: true for the "delivery" car class type, ignoring case. */
fun String?.isCurrentDelivery(): Boolean = this?.lowercase(Locale.getDefault()) == "delivery"

/**
 * Ranks the ordered car type against the vehicle's comfort level. The vehicle list starts one step
 * higher, so current + 1 lines up with the order list. For example, order standard gives new = 1
 * and vehicle premium gives current = 1, so 2 > 1 is true, while a standard vehicle gives 1 > 1,
 * which is false. An unknown or missing comfort level gives current = -1, so 0 > new is never
 * true.
 */
fun ActiveOrder.isHigherVehicleClass(): Boolean {
    val powerUsersGroup = listOf("standard", "premium", "business")
    val newGroup = listOf("econom", "standard", "premium", "business")

    val new = parameters.carType.lowercase().let {
        newGroup.indexOf(it)
    }
    val current = vehicle?.comfortLevel?.lowercase().let {
        powerUsersGroup.indexOf(it)
    }

    return new >= 0 && (current + 1) > new
}

fun ActiveOrder.realUidOrOrigin(): String {
    return realOrderUid ?: UID
}

/**
 * True when either extra cost is positive, and false when both are zero or below.
 */
fun UIOrderCost.withExtraCost(): Boolean {
    return this.userExtraCost > 0 || this.coefExtraCost > 0
}

fun LatLng.toLocation(): Location {
    return Location(latitude, longitude)
}

/**
 * A place with a name returns that name even when an original name exists. Otherwise a non-empty
 * original name wins, and a null or empty one is replaced by the full address.
 */
fun Address.getNameWithOriginalName(): String {
    var originalName = this.originalName
    val name = this.name
    if (isPlace && name != null) {
        originalName = name
    } else if (originalName.isNullOrEmpty()) {
        originalName = this.getFullAddress()
    }
    return originalName as String
}

// The same name for the Address2 copy: a place shows its name, any other address its full address,
// whose original provider name comes first.
fun Address2.getNameWithOriginalName(): String = if (isPlace && rawName != null) name else formatFullAddress()

fun createFavoriteAddress(
    id: Int = 0,
    shortName: String,
    entranceValue: String,
    clarification: String,
    addressName: String,
    houseNumberValue: String,
    isPlaceValue: Boolean,
    placeAliasValue: String = "",
    gatewayId:String?=null,
    lat: Double, lng: Double, sourceType: String
): FavoriteAddress {
    // Folds the unspecified variants into plain home or work, and stores any other alias,
    // including an empty one, as empty.
    val placeAlias: String = when (placeAliasValue) {
        "home", "home_unspecified" -> "home"
        "work", "work_unspecified" -> "work"
        else -> ""
    }
    // The nested address always gets id 1 and type local, whatever id the favorite itself gets.
    val address = Address(
        1,
        name = addressName,
        houseNumber = houseNumberValue,
        isPlace = isPlaceValue,
        aType = "local",
        lat = lat,
        lng = lng
    )
    return FavoriteAddress(
        id = id,
        name = shortName,
        comment = clarification,
        entrance = entranceValue,
        address = address,
        placeAlias = placeAlias,
        sourceType = sourceType,
        gatewayId = gatewayId
    )
}

/**
 * Branch order matters here: provider data wins even in the main screen's start point mode, and
 * only when neither case applies does a geocoded address go through getAddress.
 */
internal fun UIAddress.getAddressName(selectAddressData: SelectAddress): String {
    return when {
        googleData != null -> googleData!!.originalName
        selectAddressData.fromMainScreen && selectAddressData.openMode == AutocompleteSelectAddressMode.SelectStartRoutePoint -> fullAddress
        isGeocoded() -> getAddress()
        else -> fullAddress
    }
}

internal fun UIAddress.getAddressNameForAutocomplete(): String {
    return googleData?.originalName ?: originalName ?: fullAddress
}


/**
 * A non-null original name always wins. A geocoded address with no house number shows only its
 * name, and every other case uses the full address.
 */
fun Address.getNameForActiveOrder(): String? {
    return if (originalName != null) {
        originalName
    } else if (aType == "geocode") {
        if (!houseNumber.isNullOrEmpty()) this.getFullAddress() else name
    } else {
        this.getFullAddress()
    }
}

fun Address2.getNameForActiveOrder(): String = AddressText.format(this)

internal fun UIAddress.isAroundCity() = addressType == UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE

/**
 * Favorites and history entries show their address field, and all others show their name.
 */
internal fun UIAddress.getAddress() = if (favorite || fromHistory) address else name


/**
 * The method type is GOOGLE with an empty second field, and it is selected unless the caller
 * passes false.
 */
fun createGooglePayPaymentMethod(paymentMethodId: String, needSelected: Boolean = true) = UIPaymentMethod("GOOGLE", "", paymentMethodId, selected = needSelected)
