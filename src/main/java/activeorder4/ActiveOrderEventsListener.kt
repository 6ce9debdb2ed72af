package activeorder4

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * Hears what happens to a ride order while it is active: the status steps that the order's
 * presenter reports, and the manager's own sync, refresh and finish of the order.
 */
interface ActiveOrderEventsListener {
    fun onOrderProcessing(order: RideHailingActiveOrder)

    fun onOrderAccepted(order: RideHailingActiveOrder)

    fun onDriverArrived(order: RideHailingActiveOrder)

    fun onOrderIdle(order: RideHailingActiveOrder)

    fun onOrderSynced(order: RideHailingActiveOrder)

    fun onOrderRefreshed(order: RideHailingActiveOrder)

    fun onOrderFinished(order: RideHailingActiveOrder)
}
