/*
 * Read-only holder for a JSON message carrying order and driver ids, driver and vehicle details, a
 * pickup time and a nested route to pickup. @SerializedName binds each private field to its
 * snake_case key. With no constructor or setters, only reflective parsing by Gson sets the fields,
 * and a key missing from the payload leaves its field null.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse;
import ua.com.renritra.base.data.remote.rest.response.order.VehicleDetailsResponse;

@StabilityInferred(parameters = 0)
public final class ActiveOrderDriverAcceptedEvent {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("driver_id")
    private String driverId;
    @SerializedName("driver")
    private DriverDetailsResponse driver;
    @SerializedName("vehicle")
    private VehicleDetailsResponse vehicle;
    @SerializedName("pickup_time")
    private Long pickupTime;
    /**
     * Parsed as ActiveOrderDriverRouteToPickUpEvent, so the nested object's own "location" and
     * "route" keys decide what fills it.
     */
    @SerializedName("driver_route_to_pickup")
    private ActiveOrderDriverRouteToPickUpEvent driverRouteToPickup;

    public final DriverDetailsResponse getDriver() {
        return driver;
    }

    public final String getDriverId() {
        return driverId;
    }

    public final ActiveOrderDriverRouteToPickUpEvent getDriverRouteToPickup() {
        return driverRouteToPickup;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final Long getPickupTime() {
        return pickupTime;
    }

    public final VehicleDetailsResponse getVehicle() {
        return vehicle;
    }

    @Override
    public String toString() {
        // Null ids print inside the quotes, for example a null orderId gives orderId='null'. The
        // label reads ActiveOrderDriverAcceptedSocketEvent rather than the class name, so log
        // searches must use that text.
        return "ActiveOrderDriverAcceptedSocketEvent(orderId='" + orderId + "'," +
                " driverId='" + driverId + "', driver=" + driver + ", vehicle=" + vehicle + ", " +
                 "pickupTime=" + pickupTime + ", " +
                "" +
                "driverRouteToPickup=" + driverRouteToPickup + ")";
    }
}
