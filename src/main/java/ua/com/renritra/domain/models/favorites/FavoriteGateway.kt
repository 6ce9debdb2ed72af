/*
 * Describes a favorite entry as Gson maps it from JSON: id, cityId and the nested AddressPoint are
 * required, while name, type and comment may be null.
 */
package ua.com.renritra.domain.models.favorites

import com.google.gson.annotations.SerializedName

data class FavoriteGateway(
        @SerializedName("id")
        val id: String,

        @SerializedName("name")
        val name: String?,

        @SerializedName("city_id")
        val cityId: Int,

        @SerializedName("type")
        val type: String?,

        @SerializedName("comment")
        val comment: String?,

        @SerializedName("address_point")
        val addressPoint: AddressPoint
)
