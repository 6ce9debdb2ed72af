package orderactions

import app.order.model.DeliveryActiveOrder

/**
 * The cancel actions of the active order's cards: cancel the order, or stop the driver search.
 */
interface OrderActionsListener {
    fun onCancelOrderClick(activeOrder: DeliveryActiveOrder)

    fun onCancelSearchClick(activeOrder: DeliveryActiveOrder)
}
