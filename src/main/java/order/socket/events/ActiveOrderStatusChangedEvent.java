/*
 * Holds an order status update from JSON: an order id, a status string and two optional reason
 * strings. Keys here are camelCase ("orderId", "cancelReason"), so a payload must use exactly that
 * spelling to fill the fields.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ActiveOrderStatusChangedEvent {
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("status")
    private String status;
    @SerializedName("cancelReason")
    private String cancelReason;
    @SerializedName("invalidPaymentReason")
    private String invalidPaymentReason;

    public final String getCancelReason() {
        return cancelReason;
    }

    public final String getInvalidPaymentReason() {
        return invalidPaymentReason;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Only orderId and status are quoted; the two reasons print bare, so a missing reason
        // shows as null.
        return "ActiveOrderStatusChanged(orderId='" + orderId + "', status='" + status + "', cancelReason=" + cancelReason + ", invalidPaymentReason=" + invalidPaymentReason + ")";
    }
}
