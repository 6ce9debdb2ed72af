/*
 * Carries a favorite place's address details and coordinates as a request body, with each property
 * written by Gson under its snake_case key.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class UpdateFavoriteGatewayRequest(
    @SerializedName(value = "name") val name: String = "",
    @SerializedName(value = "address_name") val addressName: String = "",
    @SerializedName(value = "house_number") val houseNumber: String = "",
    @SerializedName(value = "entrance") val entrance: String = "",
    @SerializedName(value = "comment") val comment: String = "",
    @SerializedName(value = "latitude") val latitude: Double,
    @SerializedName(value = "longitude") val longitude: Double,
    @SerializedName(value = "source_type") val sourceType: String
)
