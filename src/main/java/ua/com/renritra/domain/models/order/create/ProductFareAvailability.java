/*
 * Gson maps this answer to whether a product fare is available, with a reason string for when it
 * is not.
 */
package ua.com.renritra.domain.models.order.create;

import com.google.gson.annotations.SerializedName;

public final class ProductFareAvailability {
    @SerializedName("available")
    private final boolean available;

    /**
     * A value read here can be checked with ProductFareUnavailabilityReason.isContains.
     */
    @SerializedName("unavailability_reason")
    private final String unavailabilityReason;

    public ProductFareAvailability(boolean available, String unavailabilityReason) {
        this.available = available;
        this.unavailabilityReason = unavailabilityReason;
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public final String getUnavailabilityReason() {
        return this.unavailabilityReason;
    }

}
