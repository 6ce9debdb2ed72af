/*
 * Same lat and lng keys as Location, but both values are read-only.
 */
package ua.com.renritra.domain.models.location.route

import com.google.gson.annotations.SerializedName

data class LatLngPoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
