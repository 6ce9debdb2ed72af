package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double
)
