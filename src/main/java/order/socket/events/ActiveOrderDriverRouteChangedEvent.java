/*
 * Holds a JSON message that pairs order and driver ids with the driver's current position and a
 * route. The "location" and "route" objects are parsed into ActiveOrderDriverLocationEvent and
 * DriverRoute, so those classes' keys decide which inner fields get filled.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ActiveOrderDriverRouteChangedEvent {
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

    public final String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        // Nested location and route print through their own toString methods.
        return "ActiveOrderDriverRouteChangedEvent(orderId='" + orderId + "', driverId='" + driverId + "', driverLocation=" + driverLocation + ", driverRoute=" + driverRoute + ")";
    }
}
