package chat;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * One chat message mapped from JSON; every field is a boxed type and is null when absent.
 */
@StabilityInferred(parameters = 0)
public final class ChatMessage {
    @e5.c_2("id")
    private Integer id;
    @e5.c_2("message")
    private String message;
    @e5.c_2("random_id")
    private String randomId;
    @e5.c_2("sender_id")
    private String senderId;
    @e5.c_2("sent_at")
    private Long sentAt;
    @e5.c_2("status")
    private String status;

    /**
     * id is an Integer; compare it with equals, not ==, outside the small cached range.
     */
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

    /**
     * sentAt is a Long, so unboxing it while it is null throws a NullPointerException.
     */
    public final Long getSentAt() {
        return this.sentAt;
    }

    public final String getStatus() {
        return this.status;
    }
}
