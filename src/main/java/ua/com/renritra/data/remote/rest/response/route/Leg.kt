/*
 * Gson-mapped leg of a route, holding its distance in meters, duration in seconds, start and end
 * coordinates, and an overview polyline string.
 */
package ua.com.renritra.data.remote.rest.response.route

import com.google.gson.annotations.SerializedName
import app.maps.GoogleLatLng

data class Leg(
    @SerializedName("distance_meters") private val distanceMeters: Int,
    @SerializedName("duration_seconds") private val durationSeconds: Int,
    @SerializedName("end_coordinate") private val endCoordinate: GoogleLatLng,
    @SerializedName("overview_polyline") private val overviewPolyline: String,
    @SerializedName("start_coordinate") private val startCoordinate: GoogleLatLng
)
