package app.gateway

import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName keys; riderId and eta may be absent.
 */
data class PointGateway(
  @field:SerializedName("address_name")
  val addressName: String,
  @field:SerializedName("lat")
  val lat: Double,
  @field:SerializedName("lng")
  val lng: Double,
  @field:SerializedName("rider_id")
  val riderId: String?,
  @field:SerializedName("eta")
  val eta: Long?,
)
