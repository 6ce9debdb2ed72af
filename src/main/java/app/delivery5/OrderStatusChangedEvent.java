/*
 * Pairs an order_event_type string with a nested DeliveryOrderState read from order_state. Gson
 * fills the nested state through that class's own annotations, and toString includes the nested
 * state's toString.
 */
package app.delivery5;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class OrderStatusChangedEvent {
    @SerializedName("order_event_type")
    private String orderEventType;

    @SerializedName("order_state")
    private DeliveryOrderState orderState;

    public final String getOrderEventType() {
        return this.orderEventType;
    }

    public final DeliveryOrderState getOrderState() {
        return this.orderState;
    }

    @Override
    public String toString() {
        return "DeliveryOrderStatusChangedEvent(orderEventType='" + this.orderEventType + "', orderState=" + this.orderState + ")";
    }
}
