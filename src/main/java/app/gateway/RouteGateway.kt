/*
 * Gson model of a route: an entrance number, an optional comment and an ordered list of points.
 */
package app.gateway

import com.google.gson.annotations.SerializedName

data class RouteGateway(
  @field:SerializedName("entrance")
  val entrance: Int,
  @field:SerializedName("comment")
  val comment: String?,
  @field:SerializedName("points")
  val points: List<PointGateway>,
)
