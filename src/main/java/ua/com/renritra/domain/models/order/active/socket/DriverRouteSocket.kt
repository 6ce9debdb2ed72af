/*
 * Gson model of a driver route: totals for distance and duration, an optional encoded overview
 * polyline, and the legs list, as embedded by both driver route socket events.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

class DriverRouteSocket(
    @SerializedName("distance_meters") val distanceMeters: Double,
    @SerializedName("duration_seconds") val durationSeconds: Int,
    @SerializedName("overview_polyline") val overviewPolyline: String?,
    @SerializedName("legs") val legs: List<DriverRouteLegSocket>
) {
    override fun toString(): String {
        return "DriverRouteSocket(distanceMeters=$distanceMeters, durationSeconds=$durationSeconds, overviewPolyline=$overviewPolyline, legs=$legs)"
    }
}
