/*
 * Gson model of one leg of a DriverRouteSocket, between two LatLngPoint ends.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

import ua.com.renritra.domain.models.location.route.LatLngPoint

class DriverRouteLegSocket(
    @SerializedName("start") val start: LatLngPoint,
    @SerializedName("end") val end: LatLngPoint,
    @SerializedName("duration_seconds") val durationSeconds: Int,
    @SerializedName("distance_meters") val distanceMeters: Int,
    @SerializedName("overview_polyline") val overviewPolyline: String?
) {
    override fun toString(): String {
        return "DriverRouteLegSocket(start=$start, end=$end, durationSeconds=$durationSeconds, distanceMeters=$distanceMeters, overviewPolyline=$overviewPolyline)"
    }
}
