/*
 * Holds a rejected change request from JSON, carrying the order id, the request id and a reason
 * string.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class OrderChangeRequestRejectedEvent {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("reason")
    private String reason;

    public final String getOrderId() {
        return orderId;
    }

    public final String getReason() {
        return reason;
    }

    public final String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        // All three values are quoted, so a missing reason prints as reason='null'.
        return "OrderChangeRequestRejected(orderId='" + orderId + "', requestId='" + requestId + "', reason='" + reason + "')";
    }
}
