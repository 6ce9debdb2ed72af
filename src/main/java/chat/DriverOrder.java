/*
 * Gson-mapped pair of an order id and a driver id. Either one stays null when its JSON field is
 * missing.
 */
package chat;

import com.google.gson.annotations.SerializedName;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DriverOrder {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("driver_id")
    private String driverId;

    public final String getDriverId() {
        return this.driverId;
    }

    public final String getOrderId() {
        return this.orderId;
    }
}
