/*
 * Gson model of one route point whose address, coordinates, rider id and eta all default to null.
 */
package app.gateway2

import com.google.gson.annotations.SerializedName

data class PointGateway(
    @SerializedName("address_name") val addressName: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("rider_id") val riderId: String? = null,
    @SerializedName("eta") val eta: Long? = null
)
