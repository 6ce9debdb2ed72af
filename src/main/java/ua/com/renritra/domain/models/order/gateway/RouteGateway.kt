/*
 * Gson-mapped route combining an entrance number, a comment, and a list of PointGateway entries.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class RouteGateway(
    @SerializedName("entrance") val entrance: Int,
    @SerializedName("comment") val comment: String,
    @SerializedName("points") val points: List<PointGateway>
)
