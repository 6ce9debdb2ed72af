/*
 * Lists the cancellation reasons a user can pick, each paired with the lowercase string that
 * getReason returns in place of the constant name.
 */
package ua.com.renritra.domain.models.order.cancel;

public enum UserOrderCancelReason {
    PLANS_CHANGED("plans_changed"),
    DRIVER_LOWRATING("driver_lowrating"),
    VEHICLE_DIRTY("vehicle_dirty"),
    DRIVER_BEHAVIOUR("driver_behaviour"),
    DRIVER_LATE("driver_late"),
    DRIVER_NOT_ARRIVED("driver_not_arrived"),
    DRIVER_CONFUSE_ADDRESS("driver_confuse_address"),
    DRIVER_IGNORE("driver_ignore"),
    DRIVER_FAR_AWAY_FROM_ME("driver_far_away_from_me"),
    VEHICLE_ANOTHER("vehicle_another"),
    ALTERNATIVE_TRANSPORT("alternative_transport"),

    WRONG_PRODUCT("wrong_product"),
    DRIVER_ASKED("driver_asked"),

    PACKAGE_NOT_FIT("package_not_fit"),
    TRUNK_OCCUPIED("trunk_occupied"),
    DRIVER_REFUSED_PACKAGE("driver_refused_package"),

    /**
     * The string here is driver_behavior, while DRIVER_BEHAVIOUR uses driver_behaviour, so the two
     * constants carry different strings.
     */
    DELIVERY_DRIVER_BEHAVIOUR("driver_behavior"),

    /**
     * Likewise driver_low_rating differs from driver_lowrating, and each constant below also has
     * its own string, separate from the similar earlier ones.
     */
    DELIVERY_DRIVER_LOW_RATING("driver_low_rating"),

    DRIVER_WAS_LATE("driver_was_late"),

    DRIVER_CONFUSED_ADDRESS("driver_confused_address"),

    DRIVER_TOO_FAR("driver_too_far"),

    ANOTHER_VEHICLE("another_vehicle");

    /**
     * This is the value to send or compare, because name() would give the upper-case identifier
     * instead.
     */
    private final String reason;

    UserOrderCancelReason(String reason) {
        this.reason = reason;
    }

    public final String getReason() {
        return reason;
    }
}
