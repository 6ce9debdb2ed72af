package app.gateway

import e5.c_2

/**
 * Only comment may be null here; points keep the order they arrive in.
 */
data class RouteGateway(
  @field:c_2("entrance")
  val entrance: Int,
  @field:c_2("comment")
  val comment: String?,
  @field:c_2("points")
  val points: List<PointGateway>,
)
