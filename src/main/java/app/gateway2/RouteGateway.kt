/*
 * Gson model of a route; unlike the optional entrance and comment, points has no default.
 */
package app.gateway2

import com.google.gson.annotations.SerializedName

data class RouteGateway(
    @SerializedName("entrance") val entrance: Int? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("points") val points: List<PointGateway>,
)
