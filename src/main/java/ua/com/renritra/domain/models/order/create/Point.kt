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
    val lng: Float,
    // The point's city, as the route's Address2 carries it; the order analytics report the start's.
    @SerializedName("city_id") val cityId: Int = 0
)
