/*
 * Reads a ride-request link's query. Pickup and dropoff coordinates come from the
 * UrlQuerySanitizer, while an address is re-read from the raw URL string and URL-decoded only when
 * the sanitizer also sees it as non-empty. parseLocations returns [pickup, dropoff], or an empty
 * list if any step throws. Callers create the sanitizer with createSanitizer and pass the same URL
 * to each function.
 */
package app.deeplink

import android.net.UrlQuerySanitizer
import android.text.TextUtils
import app.order.ui2.RoutePointShort
import logging.Logger2
import java.net.URLDecoder

private fun parseDropoff(sanitizer: UrlQuerySanitizer, url: String): RoutePointShort {
    val dropoffLatitude = parseCoordinate(sanitizer, "dropoff[latitude]")
    val dropoffLongitude = parseCoordinate(sanitizer, "dropoff[longitude]")
    val dropoffAddress = if (url.contains("dropoff[address]") && getValueOrEmpty(
            sanitizer,
            "dropoff[address]"
        ).isNotEmpty()
    ) {
        // Decoded as UTF-8, so "Main%20St" or "Main+St" becomes "Main St".
        URLDecoder.decode(getQueryParam(url, "dropoff[address]"), "UTF-8")
    } else {
        ""
    }
    return RoutePointShort(
        dropoffAddress,
        dropoffLatitude,
        dropoffLongitude
    )
}

private fun parseCoordinate(
    sanitizer: UrlQuerySanitizer,
    param: String
): Double {
    var coordinate = 0.0
    val coordinateStr = sanitizer.getValue(param)
    if (!coordinateStr.isNullOrEmpty() && coordinateStr != "NULL") {
        coordinate = coordinateStr.toDouble()
    }
    return coordinate
}

/**
 * Null and the literal "NULL" both become the empty string.
 */
private fun getValueOrEmpty(sanitizer: UrlQuerySanitizer, param: String) =
    sanitizer.getValue(param).orEmpty().takeIf { it != "NULL" }.orEmpty()

private fun parsePickup(sanitizer: UrlQuerySanitizer, url: String): RoutePointShort {
    val pickupLatitude = parseCoordinate(sanitizer, "pickup[latitude]")
    val pickupLongitude = parseCoordinate(sanitizer, "pickup[longitude]")
    val pickupAddress =
        if (url.contains("pickup[address]") && getValueOrEmpty(
                sanitizer,
                "pickup[address]"
            ).isNotEmpty()
        ) {
            URLDecoder.decode(getQueryParam(url, "pickup[address]"), "UTF-8")
        } else {
            ""
        }
    return RoutePointShort(
        pickupAddress,
        pickupLatitude,
        pickupLongitude
    )
}

private fun getQueryParam(query: String, name: String): String {
    val queryParams = query.substringAfter('?').split("&".toRegex()).dropLastWhile { it.isEmpty() }
    val map: MutableMap<String, String> = HashMap()
    for (queryParam in queryParams) {
        val param = queryParam.split("=".toRegex()).dropLastWhile { it.isEmpty() }
        // A pair with no "=" or an empty value splits to one element, so param[1] throws and
        // parseLocations catches it. A repeated name keeps its last value.
        map[param[0]] = param[1]
    }
    for (key in map.keys) {
        if (key == name) {
            return map.getValue(key)
        }
    }
    return ""
}

fun parseLocations(sanitizer: UrlQuerySanitizer, url: String): List<RoutePointShort> =
    try {
        listOf(
            parsePickup(sanitizer, url),
            parseDropoff(sanitizer, url)
        )
    } catch (e: Exception) {
        Logger2.logError(e)
        emptyList()
    }

/**
 * True only when action is exactly "rideRequest"; a missing, empty or "NULL" value gives false.
 */
fun isRideRequest(sanitizer: UrlQuerySanitizer) =
    getValueOrEmpty(sanitizer, "action")
        .takeIf { !TextUtils.isEmpty(it) }
        ?.let {
            it == "rideRequest"
        } ?: false

fun getClientId(sanitizer: UrlQuerySanitizer) = getValueOrEmpty(sanitizer, "client_id")

fun createSanitizer(url: String) = UrlQuerySanitizer(url)
