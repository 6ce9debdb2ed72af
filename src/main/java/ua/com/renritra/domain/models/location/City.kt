/*
 * Holds one city as parsed by Gson from JSON, with keys mapped by the SerializedName annotations,
 * including its nested currency and map location.
 */
package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

import ua.com.renritra.domain.models.location.route.LatLngPoint

/**
 * The selected field is transient, so Gson neither reads nor writes it; it is local state only and
 * is false after parsing.
 */
data class City constructor(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("code") var code: String,
    @SerializedName("time_zone") var timeZone: Int,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("currency") var currency: Currency,
    @SerializedName("location") val location: LatLngPoint,
    @Transient var selected: Boolean = false
)
