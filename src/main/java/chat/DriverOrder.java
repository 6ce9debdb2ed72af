package chat;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Order and driver identifiers read from JSON; either may be null.
 */
@StabilityInferred(parameters = 0)
public final class DriverOrder {
    @e5.c_2("order_id")
    private String orderId;
    @e5.c_2("driver_id")
    private String driverId;

    public final String getDriverId() {
        return this.driverId;
    }

    public final String getOrderId() {
        return this.orderId;
    }
}
