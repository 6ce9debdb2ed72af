/*
 * Holds a latitude and longitude read from the JSON keys lat and lng.
 */
package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

data class LocationCity(
    @SerializedName("lat") var latitude: Double,
    @SerializedName("lng") var longitude: Double
)
