/*
 * Fixes two ordered sets of cancellation reasons a rider can be offered, one for ordinary rides
 * and one for delivery orders. Each set is a singleton object of a sealed class, so a `when` over
 * `CancelReasons` covers both without an else branch. Both lists share PLANS_CHANGED,
 * DRIVER_NOT_ARRIVED, DRIVER_IGNORE and DRIVER_ASKED, so one reason may appear in either set.
 */
package ua.com.renritra.domain.models.order.cancel

sealed class CancelReasons(val cancelReasons: List<UserOrderCancelReason>) {
    /**
     * Eleven ride reasons, kept in the order written here.
     */
    object DefaultCancelReasons : CancelReasons(
        listOf(
            UserOrderCancelReason.PLANS_CHANGED,
            UserOrderCancelReason.DRIVER_LOWRATING,
            UserOrderCancelReason.VEHICLE_DIRTY,
            UserOrderCancelReason.DRIVER_BEHAVIOUR,
            UserOrderCancelReason.DRIVER_LATE,
            UserOrderCancelReason.DRIVER_NOT_ARRIVED,
            UserOrderCancelReason.DRIVER_CONFUSE_ADDRESS,
            UserOrderCancelReason.DRIVER_IGNORE,
            UserOrderCancelReason.DRIVER_FAR_AWAY_FROM_ME,
            UserOrderCancelReason.VEHICLE_ANOTHER,
            UserOrderCancelReason.DRIVER_ASKED
        )
    )

    /**
     * Thirteen delivery reasons, opening with package-specific ones.
     */
    object SuperappDeliveryCancelReasons : CancelReasons(
        listOf(
            UserOrderCancelReason.PACKAGE_NOT_FIT,
            UserOrderCancelReason.TRUNK_OCCUPIED,
            UserOrderCancelReason.PLANS_CHANGED,
            UserOrderCancelReason.DRIVER_REFUSED_PACKAGE,
            UserOrderCancelReason.DELIVERY_DRIVER_LOW_RATING,
            UserOrderCancelReason.DELIVERY_DRIVER_BEHAVIOUR,
            UserOrderCancelReason.DRIVER_WAS_LATE,
            UserOrderCancelReason.DRIVER_NOT_ARRIVED,
            UserOrderCancelReason.DRIVER_CONFUSED_ADDRESS,
            UserOrderCancelReason.DRIVER_IGNORE,
            UserOrderCancelReason.DRIVER_TOO_FAR,
            UserOrderCancelReason.DRIVER_ASKED,
            UserOrderCancelReason.ANOTHER_VEHICLE,
        )
    )
}
