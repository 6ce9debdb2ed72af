package app.delivery4

import com.google.gson.annotations.SerializedName

/**
 * The driver's route to the pickup: distance, duration and its overview polyline.
 */
class DriverRoute2 (
        @SerializedName("distance_meters") val distanceMeters: Double,
        @SerializedName("duration_seconds") val durationSeconds: Int,
        @SerializedName("overview_polyline") val overviewPolyline: String
) {
    override fun toString(): String {
        return "DriverRoute(distanceMeters=$distanceMeters, durationSeconds=$durationSeconds, overviewPolyline='$overviewPolyline')"
    }
}
