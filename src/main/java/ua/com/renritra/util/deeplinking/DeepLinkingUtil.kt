/*
 * Reads deep-link URL query parameters for the client id, the ride-request action and a
 * pickup/dropoff route. Callers create a UrlQuerySanitizer with getQuerySanitizer and pass it to
 * the readers. Route reading also needs the raw url, because addresses are taken from it and
 * URL-decoded as UTF-8 rather than read from the sanitizer. A missing, empty or literal "NULL"
 * parameter reads as "" or 0.0, and any exception while building the route is logged and turns
 * into an empty list.
 */
package ua.com.renritra.util.deeplinking

import android.net.UrlQuerySanitizer
import android.text.TextUtils
import java.net.URLDecoder
import timber.log.Timber
import ua.com.renritra.models.orderdetails.UiRoute

const val HTTP = "http"
const val HTTPS = "https"

const val DEEPLINK_PUSH_PATH_PROMOCONTENT = "/promo_content"
const val DEEPLINK_PUSH_PATH_PROMOCODES = "/promocodes"
const val DEEPLINK_PUSH_PATH_PROMOCODE = "/promocode"

const val DEEPLINKING_PATH_ORDERS = "/orders"
const val DEEPLINKING_PATH_PROMOCODES = "/promocodes"
const val DEEPLINKING_PATH_NOTIFICATION_CENTER = "/notification_center"
const val DEEPLINKING_PATH_PROFILE = "/profile"
const val DEEPLINKING_PATH_EMAIL_VERIFICATION = "/email-verification"
const val DEEPLINKING_PATH_STATUS = "/status"
const val DEEPLINKING_PATH_OPEN = "/open"
const val DEEPLINKING_PATH_PROMO = "/promo/index"

const val PROMO_CODE = "promocode"
const val PROMO_LENGTH = 20
const val RIDE_REQUEST = "rideRequest"
const val ORDER_UID = "oouid"
const val EMAIL_VERIFICATION_CODE = "code"

fun getQuerySanitizer(url: String): UrlQuerySanitizer {
    return UrlQuerySanitizer(url)
}

fun getClientId(sanitizer: UrlQuerySanitizer): String {
    return getStringParam(sanitizer, "client_id")
}

fun isRideRequest(sanitizer: UrlQuerySanitizer): Boolean {
    val action = getStringParam(sanitizer, "action")
    // A missing or "NULL" action reads as "", so only an exact "rideRequest" value returns true.
    return !TextUtils.isEmpty(action) && action == RIDE_REQUEST
}

fun getRouteByPath(sanitizer: UrlQuerySanitizer, url: String): List<UiRoute.RoutePointShort> {
    // Pickup is added before dropoff, so callers get both points in that order or, on any
    // exception, no points at all.
    return try {
        ArrayList<UiRoute.RoutePointShort>().apply {
            add(getPickupPoint(sanitizer, url))
            add(getDropoffPoint(sanitizer, url))
        }
    } catch (ex: Exception) {
        Timber.e(ex)
        emptyList()
    }

}

private fun getPickupPoint(querySanitizer: UrlQuerySanitizer, url: String): UiRoute.RoutePointShort {
    val lat = getDoubleParam(querySanitizer, "pickup[latitude]")
    val lng = getDoubleParam(querySanitizer, "pickup[longitude]")
    // The sanitizer value only decides whether an address exists; the text itself comes raw from
    // the url and is decoded, so "Main%20St" or "Main+St" becomes "Main St".
    val address = if (url.contains("pickup[address]") && getStringParam(querySanitizer, "pickup[address]").isNotEmpty()) {
        URLDecoder.decode(findQueryParam(url, "pickup[address]"), "UTF-8")
    } else ""
    return UiRoute.RoutePointShort(address, lat, lng)
}

private fun getDropoffPoint(querySanitizer: UrlQuerySanitizer, url: String): UiRoute.RoutePointShort {
    val lat = getDoubleParam(querySanitizer, "dropoff[latitude]")
    val lng = getDoubleParam(querySanitizer, "dropoff[longitude]")
    val address = if (url.contains("dropoff[address]") && getStringParam(querySanitizer, "dropoff[address]").isNotEmpty()) {
        URLDecoder.decode(findQueryParam(url, "dropoff[address]"), "UTF-8")
    } else ""
    return UiRoute.RoutePointShort(address, lat, lng)
}

private fun getDoubleParam(querySanitizer: UrlQuerySanitizer, param: String): Double {
    val strValue = querySanitizer.getValue(param)
    return if (strValue.isNullOrEmpty() || strValue == "NULL") {
        0.0
    } else strValue.toDouble()
}

private fun getStringParam(querySanitizer: UrlQuerySanitizer, param: String): String {
    val strValue = querySanitizer.getValue(param)
    return if (strValue.isNullOrEmpty() || strValue == "NULL") {
        ""
    } else strValue
}

// Reads the raw (still encoded) value of a query parameter straight from the url
private fun findQueryParam(url: String, param: String): String? {
    // Splits the query (the part after "?") on "&". A later duplicate key overwrites an earlier
    // one.
    val splitted = url.substringAfter('?').split("&".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
    val queries = HashMap<String, String>()

    for (tuple in splitted) {
        val queryResult = tuple
                .split("=".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        // Each pair splits on every "=", so "a=b=c" stores "b". A pair with no "=", or with an
        // empty value like "a=", has one element, and indexing [1] throws.
        queries[queryResult[0]] = queryResult[1]
    }

    // Only an exact key match returns its value; an absent key gives "" rather than null.
    queries.keys.forEach {
        if (it == param) {
            return queries[it]
        }
    }
    return ""
}
