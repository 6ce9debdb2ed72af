package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case keys to these fields; lat and lng have no annotation, so their JSON
 * keys must match exactly.
 */
data class Point(
    @SerializedName("address_name") val addressName: String,
    @SerializedName("house_number") val houseNumber: String,

    val lat: Float,
    val lng: Float
)
