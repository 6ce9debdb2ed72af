package ua.com.renritra.domain.models.order.create;

import e5.c_2;

/**
 * Serialized availability of a product fare; the reason is only meaningful when available is
 * false.
 */
public final class ProductFareAvailability {
    @c_2("available")
    private final boolean available;

    @c_2("unavailability_reason")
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
