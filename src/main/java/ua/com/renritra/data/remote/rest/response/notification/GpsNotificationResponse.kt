/*
 * Carries one order's GPS point and bearing as Gson reads them from JSON, with zero defaults for
 * missing numbers.
 */
package ua.com.renritra.data.remote.rest.response.notification

import com.google.gson.annotations.SerializedName

data class GpsNotificationResponse(
    @SerializedName("order_uid") val orderUid: String,
    @SerializedName("tdLng") val tdLng: Double = 0.0,
    @SerializedName("tdLat") val tdLat: Double = 0.0,
    @SerializedName("gps_bearing") val gpsBearing: Int = 0)
