/*
 * Gson fills reason from the JSON key reason; a missing key leaves it null, and toString then
 * prints reason=null.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Why a delivery order was cancelled.
 */
@StabilityInferred(parameters = 0)
public final class Cancellation {
    @com.google.gson.annotations.SerializedName("reason")
    private String reason;

    public final String getReason() {
        return this.reason;
    }

    public String toString() {
        return "Cancellation(reason=" + this.reason + ")";
    }
}
