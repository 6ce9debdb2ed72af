/*
 * Gson model of the event sent when a driver accepts an order: @SerializedName maps snake_case
 * keys to ids, driver and vehicle details, and two nullable parts, a pickup time and a nested
 * route to pickup.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse
import ua.com.renritra.domain.models.order.gateway.VehicleDetailsResponse

class ActiveOrderDriverAcceptedSocketEvent(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("driver") val driver: DriverDetailsResponse,
    @SerializedName("vehicle") val vehicle: VehicleDetailsResponse,
    @SerializedName("pickup_time") val pickupTime: Long?,
    @SerializedName("driver_route_to_pickup") val driverRouteToPickup: ActiveOrderDriverRouteToPickUpSocket?
) {
    /**
     * This is not a data class, so equals still compares references.
     */
    override fun toString(): String =
        "ActiveOrderDriverAcceptedSocketEvent(orderId='$orderId', driverId='$driverId', driver=$driver, vehicle=$vehicle, " +
                "pickupTime=$pickupTime, driverRouteToPickup=$driverRouteToPickup)"
}
