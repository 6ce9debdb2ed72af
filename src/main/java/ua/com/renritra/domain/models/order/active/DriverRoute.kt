/*
 * Driver route read by Gson from snake_case JSON keys: distance in meters as a Double, duration in
 * whole seconds and an encoded overview polyline string.
 */
package ua.com.renritra.domain.models.order.active

import com.google.gson.annotations.SerializedName

data class DriverRoute(
    @SerializedName("distance_meters")
    val distanceMeters: Double,

    @SerializedName("duration_seconds")
    val durationSeconds: Int,

    @SerializedName("overview_polyline")
    val overviewPolyline: String
) {
    // Polyline is shown in single quotes
    override fun toString(): String {
        return "DriverRoute(distanceMeters=$distanceMeters, durationSeconds=$durationSeconds, overviewPolyline='$overviewPolyline')"
    }
}
