/*
 * Holds one address with its map coordinate, read and written by Gson under the snake_case JSON
 * keys given in @SerializedName; entrance and houseNumber may be null.
 */
package ua.com.renritra.domain.models.favorites

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.location.route.LatLngPoint

data class AddressPoint(
        @SerializedName("address_name")
        val addressName: String,
        @SerializedName("entrance")
        val entrance: String?,
        @SerializedName("house_number")
        val houseNumber: String?,
        @SerializedName("point")
        val point: LatLngPoint,
        @SerializedName("source_type")
        val sourceType: String
)
