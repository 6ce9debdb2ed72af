/*
 * Bundles what the active-order screen renders: the ordered card types, the optional order and
 * driver, the button states and the current user. getForBlankUI builds an instance with no order
 * and every button off. forceActiveOrder throws a NullPointerException when activeOrder is null.
 * myTrip treats a missing order as the user's own trip.
 */
package ua.com.renritra.models

import ua.com.renritra.data.util.model.isSharedTrip
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.models.orderdetails.UiDriver

data class UIActiveOrder(
    val items: List<UIActiveOrderItem>,
    val activeOrder: ActiveOrder?,
    var driver: UiDriver? = null,
    var uiData: UiData,
    var uwalletEnabled: Boolean = true,
    var currentUser : User? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and the generated component functions ignore
     * it.
     */
    var needsJumpUpdate = false

    val forceActiveOrder: ActiveOrder
        get() = activeOrder!!

    val myTrip: Boolean
        get() = activeOrder == null || !activeOrder.isSharedTrip()

    /**
     * Prints only the items and the order's estimates, leaving out the driver, button states and
     * user.
     */
    override fun toString(): String {
        return "items = [${items.joinToString { it.toString() }}], " +
                "estimates=${activeOrder?.estimates}"
    }

    data class UiData(
        val driverLocationButton: Boolean,
        val routeLocationButton: Boolean,
        val paymentTypeButton: UiButtonState,
        val changePriceButton: UiButtonState
    )

    companion object {
        /**
         * Both location buttons are false and both button states are NON_ACTIVE.
         */
        private fun createBlankData() = UiData(false, false, UiButtonState.NON_ACTIVE, UiButtonState.NON_ACTIVE)

        fun getForBlankUI(items: List<UIActiveOrderItem>): UIActiveOrder {
            return UIActiveOrder(items, null, uiData = createBlankData())
        }
    }
}
