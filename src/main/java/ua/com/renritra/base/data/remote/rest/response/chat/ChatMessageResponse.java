package ua.com.renritra.base.data.remote.rest.response.chat;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

@StabilityInferred(parameters = 0)
public final class ChatMessageResponse {
    public static final int $stable = 0;
    @c_2("id")
    private int id;
    @c_2("message")
    private String message;
    @c_2("random_id")
    private String randomId;
    @c_2("sender_id")
    private String senderId;
    @c_2("delivered_at")
    private Long deliveredAt;
    @c_2("sent_at")
    private Long sentAt;
    @c_2("status")
    private String status;

    /**
     * Primitive int, so a missing id reads as 0 rather than null.
     */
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
