package observer

import activeorder6.ActiveOrderPresenter
import app.order.model.DeliveryActiveOrder

/**
 * The delivery orders' manager as each order's presenter reports to it: what changed in an order,
 * the order after each update, and the presenter that stopped tracking.
 */
interface ActiveOrderSource {
    fun onOrderInfoUpdated(property: String)

    fun onOrderRefreshed(order: DeliveryActiveOrder)

    fun onHandlerFinished(handler: ActiveOrderPresenter)
}
