/*
 * Maps addresses and route-point flags to the fixed label strings that analytics events carry;
 * each function is pure and depends only on its argument.
 */
package ua.com.renritra.util.analytics

import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.models.UIAddress

object AnalyticsUtils {

    fun getAddressTypeAnalytics(address: UIAddress): String {
        // Order matters: a geocoded address is labelled "Google" even when placeIsObject is also
        // true.
        return when {
            address.isGeocoded() -> "Google"
            address.placeIsObject -> "Object"
            else -> "Address"
        }
    }

    fun getEventType(address: FavoriteAddress): String =
        if (address.address?.isPlace == true) {
            "Object"
        } else {
            "Address"
        }

    fun getAutocompleteScreenEventName(startRoutePoint: Boolean): String =
        if (startRoutePoint) {
            "Pick Up Screen"
        } else {
            "Drop Off Screen"
        }

    fun getAutocompleteSelectedEventName(startRoutePoint: Boolean): String =
        if (startRoutePoint) {
            "Pick Up Selected"
        } else {
            "Drop Off Selected"
        }

}
