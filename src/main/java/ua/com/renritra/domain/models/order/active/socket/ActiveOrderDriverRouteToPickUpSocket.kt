/*
 * Has the same four fields as ActiveOrderDriverRouteChangedEvent but is a separate type, nested as
 * the nullable driver_route_to_pickup field of ActiveOrderDriverAcceptedSocketEvent, with location
 * and route mapped to driverLocation and driverRoute.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

class ActiveOrderDriverRouteToPickUpSocket(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("location") val driverLocation: ActiveOrderDriverLocationSocket,
    @SerializedName("route") val driverRoute: DriverRouteSocket
) {
    override fun toString(): String {
        return "ActiveOrderDriverRouteToPickUpSocket(orderId='$orderId', driverId='$driverId', driverLocation=$driverLocation, driverRoute=$driverRoute)"
    }
}
