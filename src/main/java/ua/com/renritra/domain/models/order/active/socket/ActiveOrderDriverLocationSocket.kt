/*
 * Gson model of a driver position inside route socket events, where driver_id and bearing are
 * nullable.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

data class ActiveOrderDriverLocationSocket(
        @SerializedName("driver_id") val driverId: String?,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("bearing") val bearing: Float?
)
