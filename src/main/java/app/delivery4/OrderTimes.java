/*
 * Gson-mapped pair of order timestamps, arrival and creation, each read as a long. A missing key
 * leaves the primitive at 0, not null.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OrderTimes {
    @com.google.gson.annotations.SerializedName("arrival")
    private long arrival;

    @com.google.gson.annotations.SerializedName("creation")
    private long creation;

    public OrderTimes() {
    }

    public final long getArrival() {
        return this.arrival;
    }

    public final long getCreation() {
        return this.creation;
    }
}
