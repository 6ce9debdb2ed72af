package app.adapter

import app.address.OrderOptions
import order5.OrderFormPresenter
import app.order.ui.UIOrderRequest

/**
 * What the create-order flow screen tells its steps and sheets about the order being put together:
 * the chosen car class, the price state and whether a cost is being computed.
 */
interface OrderOptionsSource {
    fun getCarType(): OrderOptions

    fun getPriceState(): UIOrderRequest

    fun getCostCalculator(): OrderFormPresenter

    fun isBusy(): Boolean

    fun isCostCalculating(): Boolean

    fun isOrderCostRequested(): Boolean

    fun isSupportCostScreen(): Boolean
}
