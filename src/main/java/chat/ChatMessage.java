/*
 * Gson-mapped chat message holding an id, text, a random id, a sender id, a send time and a
 * status, exposed only through getters.
 */
package chat;

import com.google.gson.annotations.SerializedName;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ChatMessage {
    /**
     * The id and sentAt fields are boxed, so Gson leaves them null rather than 0 when the JSON
     * omits them. Callers must check for null before unboxing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("message")
    private String message;
    @SerializedName("random_id")
    private String randomId;
    @SerializedName("sender_id")
    private String senderId;
    @SerializedName("sent_at")
    private Long sentAt;
    @SerializedName("status")
    private String status;

    public final Integer getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRandomId() {
        return this.randomId;
    }

    public final String getSenderId() {
        return this.senderId;
    }

    public final Long getSentAt() {
        return this.sentAt;
    }

    public final String getStatus() {
        return this.status;
    }
}
