/*
 * Holds a JSON message with order and driver ids, a driver position and a route, read under the
 * same keys as ActiveOrderDriverRouteChangedEvent. ActiveOrderDriverAcceptedEvent also embeds this
 * type under "driver_route_to_pickup".
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ActiveOrderDriverRouteToPickUpEvent {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("driver_id")
    private String driverId;
    @SerializedName("location")
    private ActiveOrderDriverLocationEvent driverLocation;
    @SerializedName("route")
    private DriverRoute driverRoute;

    public final String getDriverId() {
        return driverId;
    }

    public final ActiveOrderDriverLocationEvent getDriverLocation() {
        return driverLocation;
    }

    public final DriverRoute getDriverRoute() {
        return driverRoute;
    }

    @Override
    public String toString() {
        // The label reads ActiveOrderDriverRouteToPickUpSocket; null ids print as 'null' inside
        // the quotes.
        return "ActiveOrderDriverRouteToPickUpSocket(orderId='" + orderId + "', driverId='" + driverId + "', driverLocation=" + driverLocation + ", driverRoute=" + driverRoute + ")";
    }
}
