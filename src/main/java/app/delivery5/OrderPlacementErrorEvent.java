/*
 * Holds the order_id and type keys of an order-placement error event. Only type has a getter, and
 * orderId shows up only in toString.
 */
package app.delivery5;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class OrderPlacementErrorEvent {
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("type")
    private String type;

    @Override
    public String toString() {
        return "DeliveryOrderPlacementErrorEvent(orderId='" + this.orderId + "', type='" + this.type + "')";
    }

    public final String getType() {
        return this.type;
    }
}
