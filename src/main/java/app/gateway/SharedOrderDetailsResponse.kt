package app.gateway

import e5.c_2
import java.util.Date
import ua.com.renritra.base.data.remote.rest.response.order.DriverDetailsResponse
import ua.com.renritra.base.data.remote.rest.response.order.VehicleDetailsResponse

/**
 * The c_2 keys fix the wire names. Driver, vehicle, cancelReason and productType are nullable,
 * while createdAt, pickupTime, route and status must always be present.
 */
data class SharedOrderDetailsResponse(
  @field:c_2("cancel_reason")
  val cancelReason: String?,
  @field:c_2("created_at")
  val createdAt: Date,
  @field:c_2("driver")
  val driver: DriverDetailsResponse?,
  @field:c_2("expiry_age")
  val expiryAge: Int,
  @field:c_2("pickup_time")
  val pickupTime: Date,
  @field:c_2("route")
  val route: RouteGateway,
  @field:c_2("status")
  val status: String,
  @field:c_2("vehicle")
  val vehicle: VehicleDetailsResponse?,
  @field:c_2("product_type")
  val productType: String?,
)
