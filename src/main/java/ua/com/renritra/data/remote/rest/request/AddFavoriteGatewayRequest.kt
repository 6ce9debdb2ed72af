/*
 * Flat gateway body for saving a favorite address, sending street, house, entrance, type and
 * comment as text next to the coordinates.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

/**
 * Unset text fields are sent as empty strings, not omitted.
 */
data class AddFavoriteGatewayRequest(
    @SerializedName("name") val name: String = "",
    @SerializedName("address_name") val addressName: String = "",
    @SerializedName("house_number") val houseNumber: String = "",
    @SerializedName("entrance") val entrance: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("comment") val comment: String = "",
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("source_type") val sourceType: String
)
