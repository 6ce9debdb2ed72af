/*
 * Gson model of a route response whose fields are read from the snake_case JSON names in the
 * annotations.
 */
package route.response

import com.google.gson.annotations.SerializedName

internal data class GetRouteResponse(
    @SerializedName("duration_seconds")
    val durationSeconds: Int,

    @SerializedName("inside_distance_meters")
    val insideDistanceMeters: Double,

    @SerializedName("legs")
    val legs: List<Any>,

    @SerializedName("outside_distance_meters")
    val outsideDistanceMeters: Double,

    @SerializedName("overview_polyline")
    val overviewPolyline: String,

    @SerializedName("service")
    val service: String,

    @SerializedName("total_distance_meters")
    val totalDistanceMeters: Double,
)
