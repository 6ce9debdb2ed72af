/*
 * Maps one address record from JSON, with each @SerializedName key, such as city_id or is_place,
 * naming its Kotlin property.
 */
package ua.com.renritra.domain.models.address

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.location.Location

/**
 * Only centroid and number are nullable; number defaults to null when the constructor is called
 * without it.
 */
data class AddressDetails(
    @SerializedName(value = "centroid") val centroid: Location?,
    @SerializedName(value = "city_id") val cityId: Int,
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "is_place") val isPlace: Boolean,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "number") val number: String? = null,
    @SerializedName(value = "street") val street: String,
)
