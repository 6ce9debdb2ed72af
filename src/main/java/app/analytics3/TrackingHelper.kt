/*
 * Pure helpers that build event names, screen names, parameter values and address labels for
 * location and product tracking. They also read the clipboard. They keep no state.
 */
package app.analytics3

import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.address.UIAddress
import ua.com.renritra.domain.models.SelectedProduct
import geo.LatLng2
import route.model.SavedPlace

object TrackingHelper {
    fun getScreenName(fromPickUp: Boolean) = if (fromPickUp) {
        "Pick Up Screen"
    } else {
        "Drop Off Screen"
    }

    fun getSelectedEventName(fromPickUp: Boolean, source: String) = if (fromPickUp) {
        "Pick Up Selected"
    } else {
        // Only drop-off events depend on the source. "Search" gives a distinct event name; any
        // other source gives "Drop Off Selected". Pick-up ignores the source entirely.
        when (source) {
            "Search" -> "drop_off_search_result_selected"
            else -> "Drop Off Selected"
        }
    }

    /**
     * Longitude comes first, then latitude.
     */
    fun getLatLng(location: LatLng2) = listOf(location.lng, location.lat)

    private fun getSectionForProduct(product: SelectedProduct?): String {
        return mapCarTypeToSection(product?.carType)
    }

    fun mapCarTypeToSection(carType: String?): String {
        // Matching ignores case, so "Delivery" gives "delivery". "evacuation" maps to "intercity",
        // and null or any unknown type falls back to "ride_hailing".
        return when (carType?.lowercase()) {
            "driver" -> "driver"
            "delivery" -> "delivery"
            "evacuation" -> "intercity"
            else -> "ride_hailing"
        }
    }

    fun getSectionPair(product: SelectedProduct?): Pair<String, String> {
        val section = getSectionForProduct(product)
        return "section" to section
    }

    fun isSearchResultSelected(event: String) = event == "drop_off_search_result_selected"

    fun isDropOffSelected(event: String) = event == "Drop Off Selected"

    fun isPickUpSelected(event: String) = event == "Pick Up Selected"

    fun Map<String, Any?>.withNewsParam(event: String, value: String = "false"): MutableMap<String, Any?> {
        // Works on a copy, so the caller's map is left untouched. Only the "Pick Up Selected"
        // event gains the news key, defaulting to "false".
        val editMap = toMutableMap()
        if (isPickUpSelected(event)) {
            editMap["news"] = value
        }
        return editMap
    }

    /** An event's params as sent: the given ones plus the news flag where the event takes it. */
    fun buildParams(params: Map<String, Any>, event: String): Map<String, Any> =
        params.withNewsParam(event).mapValues { it.value ?: "" }

    fun addressType(address: UIAddress) =
        when {
            address.isGeocoded -> "Google"
            address.isPlaceObject -> "Object"
            else -> "Address"
        }

    fun getAddressKind(address: SavedPlace) =
        if (address.address?.isPlace == true) "Object" else "Address"

    /**
     * Any exception thrown while reading the clipboard becomes null through runCatching, as does
     * an absent or empty clip. Only the first item is read.
     */
    fun getClipboardText(context: Context): String? = runCatching {
        val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = clipboardManager?.primaryClip
        if ((clip?.itemCount ?: 0) > 0) {
            // A null text stays null rather than becoming the string "null".
            clip?.getItemAt(0)?.text?.toString()
        } else {
            null
        }
    }.getOrNull()
}
