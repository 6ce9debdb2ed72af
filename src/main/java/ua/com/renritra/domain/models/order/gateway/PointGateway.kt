/*
 * Gson-mapped route point: address name, latitude/longitude coordinates, and an optional rider id
 * defaulting to null.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class PointGateway(
    @SerializedName("address_name") val addressName: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("rider_id") val riderId: String? = null
)
