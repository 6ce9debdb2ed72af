/*
 * Converts models between layers (places, addresses, stories, drivers, vehicles, payment methods
 * and coordinates) and picks display strings for addresses. Most functions are stateless extension
 * functions that copy fields from one type into another. The address-label functions use ordered
 * when branches, so the first matching condition decides the text. Coordinate helpers compare
 * LatLng values through formatCoordinate and convert between LatLng and LatLng2.
 */
package app.mapping

import address.Address2
import app.address.PaymentMethod2
import app.ride.ProductFare
import app.address.UIAddress
import app.chat.model.ChatUiDriver
import app.chat.model.ChatUiVehicle
import geo.LatLng2
import ua.com.renritra.models.AutocompleteSelectAddressMode
import app.order.ui.SelectAddress
import app.order.ui2.Driver
import app.order.ui2.Vehicle
import app.util.formatFullAddress
import app.util.formatCoordinate
import com.google.android.gms.maps.model.LatLng
import route.model.SavedPlace
import ua.com.renritra.domain.models.StoriesPost
import ua.com.renritra.domain.models.Story
import ui.story.UIRemoteSourceStoryLink
import ui.story.StoryItem
import ui.story.StoryPost

fun buildPlace(
    id: Int,
    shortName: String,
    entranceValue: String,
    clarification: String,
    addressName: String,
    houseNumberValue: String,
    isLocal: Boolean,
    placeAliasValue: String,
    formattedAddress: String?,
    latitude: Double,
    longitude: Double,
    sourceType: String,
): SavedPlace {
    // Plain and _unspecified aliases both collapse to home or work. Any other alias, for example
    // "gym", yields an empty alias.
    val placeType = when (placeAliasValue) {
        "home" -> "home"
        "work" -> "work"
        "work_unspecified" -> "work"
        "home_unspecified" -> "home"
        else -> ""
    }

    // The first positional argument is always 1 and aType is fixed to "local" whatever sourceType
    // holds. isLocal fills isPlace.
    val address2 = Address2(
        1,
        rawName = addressName,
        houseNumber = houseNumberValue,
        lat = latitude,
        lng = longitude,
        isPlace = isLocal,
        aType = "local",
    )

    return SavedPlace(
        id = id,
        name = shortName,
        comment = clarification,
        entrance = entranceValue,
        address = address2,
        placeAlias = placeType,
        sourceType = sourceType,
        displayName = formattedAddress,
    )
}

/**
 * Two points match when their latitudes, and then their longitudes, give equal strings from
 * formatCoordinate, so the result depends on that formatting rather than on exact doubles.
 */
fun LatLng.sameLocation(location: LatLng) =
    formatCoordinate(latitude) == formatCoordinate(location.latitude) &&
    formatCoordinate(longitude) == formatCoordinate(location.longitude)

fun UIAddress.getAddressLine(): String = when {
    // Favorites and history entries show their address field. Every other entry shows its name.
    isFavorite || isFromHistory -> address
    else -> name
}

fun UIAddress.selectDisplayAddress(selectAddressData: SelectAddress): String? =
    when {
        // Branch order matters: Google data overrides everything, then the start-point picker
        // opened from the main screen, then geocoded entries via getAddressLine. Dropoff
        // recommendations and the fallback both yield fullAddress.
        googleData != null -> googleData.originalName
        selectAddressData.fromMainScreen &&
            selectAddressData.openMode == AutocompleteSelectAddressMode.SelectStartRoutePoint -> fullAddress
        isGeocoded -> getAddressLine()
        isDropoffRecommendation -> fullAddress
        else -> fullAddress
    }

// The Google name always wins; otherwise street with house number, then the original name.
fun UIAddress.getFullAddress(): String? = when {
    googleData?.originalName != null -> googleData.originalName
    !isPlaceObject &&
        address.isNotEmpty() &&
        houseNumber.isNotEmpty() ->
        "$address, $houseNumber"
    else -> originalName ?: fullAddress
}

fun Address2.getDisplayName() = when {
    // A non-null placeId is returned as is. Geocoded addresses with entrance 0 show rawName, and
    // all others go through formatFullAddress.
    placeId != null -> placeId
    aType == "geocode" -> if (entrance == 0) {
        rawName
    } else {
        formatFullAddress()
    }
    else -> formatFullAddress()
}

fun Address2.resolveTitle(): String? {
    // title starts as placeId or empty and is kept only if no earlier branch matches. For example,
    // with no formattedAddress, a non-place with street "Main" and entrance 3 gives "Main, 3".
    var title = placeId ?: ""
    val placeName = rawName
    val formattedAddress = formattedAddress

    title = when {
        formattedAddress != null -> formattedAddress
        isPlace && placeName != null -> placeName
        street != null && entrance != 0 && !isPlace -> "$street, $entrance"
        // title can't be null here, so this only catches the empty start value: an address without
        // placeId falls back to formatFullAddress.
        title.isNullOrEmpty() -> formatFullAddress()
        else -> title
    }

    return title
}

fun ProductFare.isLowestEstimate(estimates: List<ProductFare>): Boolean {
    // A fare without its own pickupEta is never the lowest. Otherwise it is the lowest when no
    // estimate has a strictly smaller eta. Ties, estimates with a null eta and an empty list don't
    // count against it, so a fare of 4 against etas 4, 4 and null returns true.
    val selectedEstimate = pickupEta ?: return false

    return estimates.none { estimate ->
        val estimateMinutes = estimate.pickupEta
        estimateMinutes != null && estimateMinutes < selectedEstimate
    }
}

fun Driver.toPresentation() = ChatUiDriver(
    uid = uid,
    name = name,
    phone = phone,
    rating = rating,
    avatarUrl = avatarUrl,
    disabilityType = disabilityType,
    registeredAt = registeredAt,
    completedOrders = completedOrders,
)

/**
 * A story without a link maps to a null storyLink.
 */
private fun Story.toStoryItem() = StoryItem.UIRemoteSourceStory(
    contentUrl = contentUrl,
    storyLink = link?.let {
        UIRemoteSourceStoryLink(
            url = it.url,
            title = it.title,
        )
    },
)

fun StoriesPost.toStoryGroup() = StoryPost.UIRemoteSourceStoriesPost(
    id = id,
    title = title,
    storyUrls = storyUrls,
    stories = stories.map { it.toStoryItem() },
)

/**
 * isSelected is not a constructor argument, so it is set afterwards through apply.
 */
fun createGooglePaymentMethod(paymentMethodId: String, isDefault: Boolean): PaymentMethod2 {
    return PaymentMethod2(
        paymentType = "GOOGLE",
        description = "",
        paymentId = paymentMethodId,
    ).apply { isSelected = isDefault }
}

fun UIAddress.isAroundTownAddress() = addressType == UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE

/**
 * The three product checks lowercase the input before comparing and return false for null. For
 * example, "Delivery" matches but null does not.
 */
fun isDeliveryType(productType: String?): Boolean = productType?.lowercase() == "delivery"

fun isEvacuationMdType(productType: String?): Boolean = productType?.lowercase() == "evacuationmd"

fun isEvacuationType(productType: String?): Boolean = productType?.lowercase() == "evacuation"

fun Vehicle.toEstimateModel() = ChatUiVehicle(
    licensePlate = licensePlate,
    make = make,
    model = model,
    color = color,
    comfortLevel = comfortLevel,
)

/**
 * LatLng2's lat and lng fill LatLng's latitude and longitude, in that order.
 */
fun LatLng2.toLatLng() = LatLng(lat, lng)

fun LatLng.toCoordinate() = LatLng2(latitude, longitude)
