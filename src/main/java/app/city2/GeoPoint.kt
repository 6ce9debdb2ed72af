package app.city2

import com.google.gson.annotations.SerializedName

/**
 * A point on the map as the city and place endpoints send it.
 */
data class GeoPoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
