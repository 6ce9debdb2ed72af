package app.gateway

import e5.c_2

/**
 * Field names come from the c_2 keys; riderId and eta may be absent.
 */
data class PointGateway(
  @field:c_2("address_name")
  val addressName: String,
  @field:c_2("lat")
  val lat: Double,
  @field:c_2("lng")
  val lng: Double,
  @field:c_2("rider_id")
  val riderId: String?,
  @field:c_2("eta")
  val eta: Long?,
)
