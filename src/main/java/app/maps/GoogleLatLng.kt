/*
 * Gson-mapped coordinate pair; keys missing from the JSON leave the fields null.
 */
package app.maps

import com.google.gson.annotations.SerializedName

data class GoogleLatLng(
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lng")
    var lng: Double? = null,
)
