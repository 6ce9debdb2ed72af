/*
 * Both public methods build one flat map of analytics properties from shared helpers and send it
 * to the map event tracker. That map holds the two group names, plus cost and currency when an
 * OrderCost is known. loadPrices also records a screen view. updateOrderPrice adds the slider
 * details and, when a discount is chosen, a separate property event. No state is kept between
 * calls.
 */
package ua.com.renritra.screen.flow.createorder.screen

import app.address.OrderCost
import app.analytics5.MapEventTracker
import app.analytics5.PropertyEventTracker
import app.analytics5.ScreenTracker
import route.model.BasicGroupType
import route.model.GroupType
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Tracks the order cost picker: its opening with the price the order had, and each price the rider
 * saves, with the slider groups the sheet was shown in.
 */
class OrderFlowCostPickerViewModel(
    private val eventTracker: MapEventTracker,
    private val screenTracker: ScreenTracker,
    private val propertyEventTracker: PropertyEventTracker,
) : RiderBaseViewModel() {

    fun loadPrices(sliderPriceWithPromoGroup: BasicGroupType, sliderHotkeyGroup: GroupType, orderCost: OrderCost?) {
        // The screen view is recorded before the opened event.
        screenTracker.trackScreen(SCREEN_NAME)
        eventTracker.track(
            EVENT_OPENED,
            groupParams(sliderPriceWithPromoGroup, sliderHotkeyGroup) + costParams(orderCost)
        )
    }

    fun updateOrderPrice(
        sliderPriceWithPromoGroup: BasicGroupType,
        sliderHotkeyGroup: GroupType,
        orderCost: OrderCost?,
        priceDifference: Int,
        isTouching: Boolean,
        isDiscountSelected: Boolean
    ) {
        // Example: saving with priceDifference 5, an untouched slider and no discount sends both
        // group names, cost and currency if known, price_difference 5, slider_touched false and
        // discount_selected false. No discount event follows.
        eventTracker.track(
            EVENT_PRICE_SAVED,
            groupParams(sliderPriceWithPromoGroup, sliderHotkeyGroup) + costParams(orderCost) + mapOf(
                "price_difference" to priceDifference,
                "slider_touched" to isTouching,
                "discount_selected" to isDiscountSelected
            )
        )
        if (isDiscountSelected) {
            propertyEventTracker.track(EVENT_DISCOUNT_SELECTED, "group", sliderPriceWithPromoGroup.groupName)
        }
    }

    private fun groupParams(priceGroup: BasicGroupType, hotkeyGroup: GroupType): Map<String, Any> =
        mapOf("price_with_promo_group" to priceGroup.groupName, "hotkey_group" to hotkeyGroup.groupName)

    /**
     * A null cost yields an empty map, so the events carry no cost or currency keys at all rather
     * than null values.
     */
    private fun costParams(orderCost: OrderCost?): Map<String, Any> =
        orderCost?.let { mapOf("cost" to it.totalCost(), "currency" to it.currency) } ?: emptyMap()

    private companion object {
        const val SCREEN_NAME = "Order Cost Picker"
        const val EVENT_OPENED = "Order Cost Picker Opened"
        const val EVENT_PRICE_SAVED = "Order Price Saved"
        const val EVENT_DISCOUNT_SELECTED = "Order Price Discount Selected"
    }
}
