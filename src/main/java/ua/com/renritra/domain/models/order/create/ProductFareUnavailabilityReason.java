/*
 * Defines the known reasons a product fare may be unavailable and a membership test against that
 * fixed set of three strings.
 */
package ua.com.renritra.domain.models.order.create;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductFareUnavailabilityReason {

    public static final String NO_SUITABLE_DRIVERS = "no_suitable_drivers";
    public static final String BY_SCHEDULE = "by_schedule";
    public static final String UNKNOWN = "unknown";
    public static final ProductFareUnavailabilityReason INSTANCE = new ProductFareUnavailabilityReason();

    /**
     * Kotlin's listOf gives a read-only list, and its order does not matter because the list is
     * used only for contains.
     */
    private static final List<String> productFareUnavailabilityReasons = CollectionsKt.listOf(new String[]{UNKNOWN, BY_SCHEDULE, NO_SUITABLE_DRIVERS});

    /**
     * Returns true only for one of the three strings, so "by_schedule" gives true, while "busy" or
     * null gives false.
     */
    public final boolean isContains(String unavailabilityReason) {
        return CollectionsKt.contains(productFareUnavailabilityReasons, unavailabilityReason);
    }

    private ProductFareUnavailabilityReason() {
    }
}
