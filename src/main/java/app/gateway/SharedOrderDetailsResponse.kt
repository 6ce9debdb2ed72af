package app.gateway

import com.google.gson.annotations.SerializedName
import java.util.Date
import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse
import ua.com.renritra.base.data.remote.rest.response.order.VehicleDetailsResponse

/**
 * The SerializedName keys fix the wire names. Driver, vehicle, cancelReason and productType are nullable,
 * while createdAt, pickupTime, route and status must always be present.
 */
data class SharedOrderDetailsResponse(
  @field:SerializedName("cancel_reason")
  val cancelReason: String?,
  @field:SerializedName("created_at")
  val createdAt: Date,
  @field:SerializedName("driver")
  val driver: DriverDetailsResponse?,
  @field:SerializedName("expiry_age")
  val expiryAge: Int,
  @field:SerializedName("pickup_time")
  val pickupTime: Date,
  @field:SerializedName("route")
  val route: RouteGateway,
  @field:SerializedName("status")
  val status: String,
  @field:SerializedName("vehicle")
  val vehicle: VehicleDetailsResponse?,
  @field:SerializedName("product_type")
  val productType: String?,
)
