/*
 * Gson-mapped chat history of one order, holding its order and driver ids and the message list,
 * with no setters.
 */
package chat;

import com.google.gson.annotations.SerializedName;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ChatHistory {
    @SerializedName("driver_id")
    private String driverId;
    @SerializedName("messages")
    private List<ChatMessage> messages;
    @SerializedName("order_id")
    private String orderId;

    public final String getDriverId() {
        return this.driverId;
    }

    public final List<ChatMessage> getMessages() {
        return this.messages;
    }

    public final String getOrderId() {
        return this.orderId;
    }
}
