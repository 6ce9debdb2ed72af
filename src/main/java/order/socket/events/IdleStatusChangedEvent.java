/*
 * Holds a status update from JSON with a status string, an occurred_at value, a total of idle
 * seconds, a duration, a cost and a paid time.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class IdleStatusChangedEvent {
    @SerializedName("status")
    private String status;
    /**
     * Every number here is a primitive, so a key missing from the JSON reads as 0 and cannot be
     * told apart from a real zero.
     */
    @SerializedName("occurred_at")
    private long occurredAt;
    @SerializedName("total_idle_seconds")
    private long totalIdleSeconds;
    @SerializedName("duration")
    private int duration;
    @SerializedName("cost")
    private int cost;
    @SerializedName("paid_time")
    private int paidTime;

    public final int getCost() {
        return cost;
    }

    public final long getOccurredAt() {
        return occurredAt;
    }

    public final int getPaidTime() {
        return paidTime;
    }

    public final String getStatus() {
        return status;
    }

    public final long getTotalIdleSeconds() {
        return totalIdleSeconds;
    }

    @Override
    public String toString() {
        // The last label uses the JSON spelling paid_time, unlike the camelCase labels before it.
        return "IdleStatusChanged(status='" + status + "', occurredAt=" + occurredAt + ", totalIdleSeconds=" + totalIdleSeconds + ", duration=" + duration + ", cost=" + cost + ", paid_time=" + paidTime + ")";
    }
}
