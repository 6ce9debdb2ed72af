/*
 * Gson model of the event carrying a driver's new route: the JSON key location fills
 * driverLocation and route fills driverRoute, so renaming either property keeps the wire format.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

class ActiveOrderDriverRouteChangedEvent(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("location") val driverLocation: ActiveOrderDriverLocationSocket,
    @SerializedName("route") val driverRoute: DriverRouteSocket
) {
    override fun toString(): String {
        return "ActiveOrderDriverRouteChangedEvent(orderId='$orderId', driverId='$driverId', driverLocation=$driverLocation, driverRoute=$driverRoute)"
    }
}
