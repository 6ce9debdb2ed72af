package route.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Distances are in meters and duration in seconds. legs has no typed model.
 */
internal data class GetRouteResponse(
    @c_2("duration_seconds")
    val durationSeconds: Int,

    @c_2("inside_distance_meters")
    val insideDistanceMeters: Double,

    @c_2("legs")
    val legs: List<Any>,

    @c_2("outside_distance_meters")
    val outsideDistanceMeters: Double,

    @c_2("overview_polyline")
    val overviewPolyline: String,

    @c_2("service")
    val service: String,

    @c_2("total_distance_meters")
    val totalDistanceMeters: Double,
)
