/*
 * Models an address that Gson maps to and from JSON under the SerializedName keys, while Transient
 * fields such as comment and entrance stay local and are never serialized. The companion builds an
 * address from bare coordinates, naming it with the coordinate text.
 */
package ua.com.renritra.domain.models

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.util.roundTo

data class Address(

    @SerializedName(value = "city_id") var cityId: Int,
    @SerializedName(value = "address_name") val name: String?,
    @SerializedName(value = "house_number") val houseNumber: String? = "",
    @SerializedName(value = "lat") var lat: Double,
    @SerializedName(value = "lng") var lng: Double,
    @SerializedName(value = "is_place") var isPlace: Boolean,
    @SerializedName(value = "atype") var aType: String?,

    @Transient var comment: String? = "",
    @Transient var entrance: Int = 0,
    @Transient var locality: String? = "",
    @Transient val riderId: String? = null) {

    @Transient var originalName: String? = null

    /**
     * Returns an empty string when name is null, so callers need no null check.
     */
    val addressName: String
        get() {
            return name ?: ""
        }

    companion object {

        /**
         * The result has an empty house number, isPlace false and no aType.
         */
        fun createCoordAddress(latitude: Double, longitude: Double, cityId: Int): Address {
            return Address(cityId, Address.formatCoords(latitude, longitude), "", latitude, longitude, false, null)
        }

        /**
         * Joins the rounded latitude and longitude with a comma and no space.
         */
        fun formatCoords(latitude: Double, longitude: Double): String {
            return latitude.roundTo().toString() + "," + longitude.roundTo().toString()
        }
    }
}
