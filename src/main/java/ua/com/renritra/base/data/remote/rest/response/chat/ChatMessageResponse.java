/*
 * One chat message as parsed by Gson: a numeric id, the text, a random_id string, the sender,
 * timestamps and a status string, all read-only.
 */
package ua.com.renritra.base.data.remote.rest.response.chat;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ChatMessageResponse {
    public static final int $stable = 0;
    /**
     * Primitive int, so a reply without id reads as 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("message")
    private String message;
    @SerializedName("random_id")
    private String randomId;
    @SerializedName("sender_id")
    private String senderId;
    /**
     * deliveredAt is parsed but has no getter, so it cannot be read from outside this class.
     */
    @SerializedName("delivered_at")
    private Long deliveredAt;
    /**
     * Boxed Long, so a message without sent_at gives null from getSentAt rather than 0.
     */
    @SerializedName("sent_at")
    private Long sentAt;
    @SerializedName("status")
    private String status;

    public final int getId() {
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
