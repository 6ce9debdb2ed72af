package app.order3

/**
 * The reasons a rider can give when cancelling a delivery order, with the code sent to the server.
 */
enum class CancelReason(val code: String) {
    PLANS_CHANGED("plans_changed"),
    DRIVER_TOO_FAR("driver_too_far"),
    DRIVER_IGNORE("driver_ignore"),
    DRIVER_CONFUSED_ADDRESS("driver_confused_address"),
    DRIVER_NOT_ARRIVED("driver_not_arrived"),
    DRIVER_WAS_LATE("driver_was_late"),
    DRIVER_ASKED("driver_asked"),
    ANOTHER_VEHICLE("another_vehicle"),
    DELIVERY_DRIVER_BEHAVIOUR("driver_behavior"),
    DELIVERY_DRIVER_LOW_RATING("driver_low_rating"),
    PACKAGE_NOT_FIT("package_not_fit"),
    DRIVER_REFUSED_PACKAGE("driver_refused_package"),
    TRUNK_OCCUPIED("trunk_occupied"),
}

/** The cancel reasons as the text helpers name them. */
typealias OrderCancelReason = CancelReason
