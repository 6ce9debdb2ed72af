/*
 * Parcelable UI model of a saved place, carrying display data, address text, coordinates and an
 * entrance number that stays mutable after creation.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIFavorite(
    val id: Int = 0,
    val iconResId: Int = 0,
    val name: String = "",
    val placeAlias: String,
    var entrance: Int = 0,

    val fullAddress: String = "",
    val houseNumber: String = "",
    val comment: String = "",
    val isPlace: Boolean = false,

    val address: String = "",
    val gatewayId: String? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Parcelable {
    /**
     * True only for the two unspecified home and work aliases; the set is rebuilt on every read.
     */
    val isUnspecified get() = setOf("home_unspecified", "work_unspecified").contains(placeAlias)
}
