/*
 * Holds the screen state of an active ride order: the cards to show, the current order if there is
 * one, the driver, vehicle and user, and the flags for the UI controls. createDefault builds the
 * starting state with no order and every button inactive. The derived properties read the order.
 * requireOrder may only be used once an order is present.
 */
package app.order.ui

import app.city2.User
import app.order.ui2.Driver
import app.order.ui2.Vehicle
import app.ride.support.isSharedTrip
import app.ui.widget.ButtonState
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * equals, hashCode and copy cover only the constructor parameters, so needsJumpUpdate is not
 * compared and is false again on every copy.
 */
data class ActiveOrderState(
    val items: List<OrderCardType>,
    val order: RideHailingActiveOrder?,
    var driver: Driver? = null,
    var vehicle: Vehicle? = null,
    var uiData: UiData,
    var firstLoad: Boolean = true,
    var user: User? = null,
    var searchStarted: Boolean = false
) {
    /** Set when the card list changed so that the sheet jumps to show it. */
    var needsJumpUpdate = false
    /**
     * Throws NullPointerException when order is null, so callers must check order first.
     */
    val requireOrder: RideHailingActiveOrder
        get() = order!!
    /**
     * True when there is no order, or when the order is not a shared trip.
     */
    val isOrderInactive: Boolean
        get() = order == null || !order.isSharedTrip()

    /** The rider's own order (not a trip another rider shared with them). */
    val isOwnOrder: Boolean
        get() = order?.isSharedTrip() != true

    /**
     * Prints only the cards and the order's estimates, leaving out the driver, the user and the UI
     * flags.
     */
    override fun toString(): String {
        return "items = [${items.joinToString { it.toString() }}], " +
            "estimates=${order?.estimates}"
    }

    /**
     * Each phase's ordinal serves as its id, so the order of the constants fixes the mapping, and
     * reordering them changes which phase an id means.
     */
    enum class DriverSearchPhase {
        BOOKING_CONFIRMED,
        FINDING_YOUR_DRIVER,
        FOUND_DRIVERS_NEAR_YOU,
        CONTACTING_DRIVERS,
        WAITING_FOR_ORDER_CONFIRMATION;

        companion object {
            /**
             * Returns null for an id outside 0 to 4; for example, 2 gives FOUND_DRIVERS_NEAR_YOU.
             */
            fun fromOrdinal(id: Int): DriverSearchPhase? =
                values().firstOrNull { it.ordinal == id }
        }
    }

    /**
     * Holds the flags for the buttons and the driver-search widgets; callers may leave out the
     * last two, which default to false.
     */
    data class UiData(
        val driverLocationButton: Boolean,
        val routeLocationButton: Boolean,
        val paymentTypeButton: ButtonState,
        val changePriceButton: ButtonState,
        val sosButton: Boolean,
        val chatHasUnreadMessages: Boolean,
        val driverSearchStatusLoaderGroup: DriverSearchStatusLoaderGroup,
        val driverSearchStatusProgressBarGroup: DriverSearchStatusProgressBarGroup,
        val driverSearchStatusVideoGroup: DriverSearchStatusVideoGroup,
        val lookingDriverGrowthTestState: DriverSearchPhase?,
        val cancelBtnGroup: CancelBtnGroup,
        /** The driver card shows its short form. */
        val isCompact: Boolean = false,
        /** The order may still be changed by the rider. */
        val isOrderChangeAvailable: Boolean = false
    )

    companion object {
        /**
         * The arguments are positional, so they must follow the UiData parameter order; isCompact
         * and isOrderChangeAvailable keep their false defaults.
         */
        private fun defaultUiData() = UiData(
            false,
            false,
            ButtonState.NON_ACTIVE,
            ButtonState.NON_ACTIVE,
            false,
            false,
            DriverSearchStatusLoaderGroup.DEFAULT,
            DriverSearchStatusProgressBarGroup.DEFAULT,
            DriverSearchStatusVideoGroup.DEFAULT,
            null,
            CancelBtnGroup.DEFAULT
        )

        /**
         * Starts with no order, firstLoad true, searchStarted false and no driver, vehicle or
         * user.
         */
        fun createDefault(items: List<OrderCardType>): ActiveOrderState =
            ActiveOrderState(items, null, uiData = defaultUiData())
    }
}
