package app.delivery4

import com.google.gson.annotations.SerializedName

/**
 * Distance and duration are private and surface only through toString.
 */
class DriverRoute2 (
        @SerializedName("distance_meters") private val distanceMeters: Double,
        @SerializedName("duration_seconds") private val durationSeconds: Int,
        @SerializedName("overview_polyline") val overviewPolyline: String
) {
    override fun toString(): String {
        return "DriverRoute(distanceMeters=$distanceMeters, durationSeconds=$durationSeconds, overviewPolyline='$overviewPolyline')"
    }
}
