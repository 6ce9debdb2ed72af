/*
 * Body for saving a favorite that nests the location as an AddressForAddFavorite and may carry an
 * id.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

/**
 * With default Gson settings, a null id or address is left out of the JSON.
 */
data class AddFavoriteRequest(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String = "",
    @SerializedName("comment") val comment: String = "",
    @SerializedName("entrance") val entrance: String = "",
    @SerializedName("address") val address: AddressForAddFavorite? = null,
    @SerializedName("place_alias") val placeAlias: String = "",
    @SerializedName("source_type") val sourceType: String
)
