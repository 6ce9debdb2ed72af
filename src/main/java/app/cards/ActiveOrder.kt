/*
 * Holds the state behind an active order card: its items, optional order, driver, vehicle, user
 * and button flags. UiData seeds the mutable map buttons. Because shouldExpand, mapButtons and
 * expanded live in the class body, data-class equality and the generated copy ignore them. The
 * Factory builds a card with no order and every button off or non-active.
 */
package app.cards

import app.city2.User
import app.delivery.model.DeliveryUIVehicle
import app.delivery.model.DeliveryUiDriver
import app.order.model.DeliveryActiveOrder
import app.order2.isConfirmed
import app.ui.widget.ButtonState

data class ActiveOrder(
    val items: List<ActiveOrderCardType>,
    val estimates: app.order.model.DeliveryActiveOrder?,
    val paymentType: app.delivery.model.DeliveryUiDriver? = null,
    val driverInfo: DeliveryUIVehicle? = null,
    val uiData: UiData,
    val active: Boolean = true,
    val tripInfo: User? = null
) {

    data class UiData(
        val driverLocationButton: Boolean,
        val routeLocationButton: Boolean,
        val paymentTypeButton: ButtonState,
        val changePriceButton: ButtonState,
        val chatHasUnreadMessages: Boolean
    )


    /** The names the delivery order screen reads these by. */
    val order: DeliveryActiveOrder? get() = estimates
    fun requireOrder(): DeliveryActiveOrder = requireEstimates
    val driver: DeliveryUiDriver? get() = paymentType
    val vehicle: DeliveryUIVehicle? get() = driverInfo
    val user: User? get() = tripInfo
    val isActive: Boolean get() = active

    /** Set by the loader when the change is big enough for the sheet to open. */
    var shouldExpand: Boolean = false

    data class MapButtons(val isDriverCenterVisible: Boolean, val isRouteCenterVisible: Boolean, val isEnabled: Boolean = false)

    /**
     * Starts from the two UiData location flags, with isEnabled left false.
     */
    var mapButtons = MapButtons(uiData.driverLocationButton, uiData.routeLocationButton)

    /**
     * Copies the constructor fields, then sets the given buttons and keeps this card's
     * shouldExpand; expanded starts false again on the copy.
     */
    fun copy(mapButtons: MapButtons): ActiveOrder = copy().also { it.mapButtons = mapButtons; it.shouldExpand = shouldExpand }

    /**
     * Throws NullPointerException when estimates is null.
     */
    val requireEstimates: DeliveryActiveOrder get() = estimates!!

    /**
     * True when there is no order yet or it is not confirmed.
     */
    val needsEstimates: Boolean
        get() = estimates == null || estimates.isConfirmed.not()

    private var expanded: Boolean = false

    fun isExpanded(): Boolean = expanded

    fun setExpanded(value: Boolean) {
        expanded = value
    }

    override fun toString(): String {
        return buildString {
            append("items = [")
            append(items.joinToString { it.toString() })
            append("], estimates=")
            // Appends "null" when there is no order.
            append(estimates?.estimates)
        }
    }

    companion object Factory {

        /**
         * A getter, so each call builds a new UiData.
         */
        private val defaultUiData
            get() = UiData(
                driverLocationButton = false,
                routeLocationButton = false,
                paymentTypeButton = ButtonState.NON_ACTIVE,
                changePriceButton = ButtonState.NON_ACTIVE,
                chatHasUnreadMessages = false
            )

        fun createDefault(items: List<ActiveOrderCardType>): ActiveOrder {
            return ActiveOrder(
                items = items,
                estimates = null,
                uiData = defaultUiData
            )
        }
    }
}
