/*
 * Nested location of a favorite, sent under the short keys lat, lng and atype, with a flag marking
 * whether it is a place.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class AddressForAddFavorite(
    @SerializedName("address_name") val name: String?,
    @SerializedName("house_number") val houseNumber: String? = "",
    @SerializedName("lat") var lat: Double,
    @SerializedName("lng") var lng: Double,
    @SerializedName("is_place") var isPlace: Boolean,
    @SerializedName("atype") val aType: String?
)
