/*
 * Holds a saved favourite, wrapping an optional Address with its own name, comment, entrance and
 * place alias as Gson reads them from JSON; gatewayId is Transient, so Gson skips it.
 */
package ua.com.renritra.domain.models

import com.google.gson.annotations.SerializedName

data class FavoriteAddress(
        @SerializedName(value = "id") val id: Int,
        @SerializedName(value = "name") val name: String = "",
        @SerializedName(value = "comment") val comment: String = "",
        @SerializedName(value = "entrance") val entrance: String = "",
        @SerializedName(value = "address") val address: Address? = null,
        @SerializedName(value = "place_alias") val placeAlias: String,
        @SerializedName(value = "source_type") val sourceType: String = "Evrivel",

        @Transient val gatewayId: String? = null)
