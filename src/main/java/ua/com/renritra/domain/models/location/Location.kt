/*
 * Parsed from the keys lat and lng; both fields are reassignable vars.
 */
package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat") var latitude: Double,
    @SerializedName("lng") var longitude: Double
)
