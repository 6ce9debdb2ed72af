/*
 * Route part of a fare estimate reply, with distance, duration and an overview polyline.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

/**
 * Legs are typed as Any, so Gson fills them with generic maps, lists or primitives; the other
 * three fields may be null.
 */
class FareEstimateRouteResponse(
    @SerializedName("legs")
    val legs: List<Any>,
    @SerializedName("distance_meters")
    val distanceMeters: Float?,
    @SerializedName("duration_seconds")
    val durationSeconds: Long?,
    @SerializedName("overview_polyline")
    val overviewPolyline: String?
)
