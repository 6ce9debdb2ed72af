package observer

import app.order.model.DeliveryActiveOrder

/**
 * Hears what happens to a delivery order while it is active: the status steps that the order's
 * presenter reports, and the manager's own create, sync, state change, idle and removal of the
 * order.
 */
interface OrderStatusSource {
    fun onOrderProcessing(order: DeliveryActiveOrder)

    fun onOrderAccepted(order: DeliveryActiveOrder)

    fun onDriverArrived(order: DeliveryActiveOrder)

    fun onPendingCharge(order: DeliveryActiveOrder)

    fun onActiveOrderCreated(activeOrder: DeliveryActiveOrder)

    fun onOrderSynced(order: DeliveryActiveOrder)

    fun onOrderStateChanged(order: DeliveryActiveOrder)

    fun onIdle()

    fun onActiveOrderRemoved(order: DeliveryActiveOrder)
}
