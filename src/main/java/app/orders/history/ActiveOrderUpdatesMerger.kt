/*
 * Combines the ride-hailing and delivery active-order streams into one Observable of OrderUpdate.
 * Each ride-hailing order is passed as the first positional argument of OrderUpdate. Each delivery
 * order is passed through the named deliveryOrder argument.
 */
package app.orders.history

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order.ui.OrderUpdate
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * Merges ride-hailing and delivery active order updates into one stream.
 */
class ActiveOrderUpdatesMerger(
    private val rideHailingActiveOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions
) {

    /**
     * Provides an Observable of ride-hailing and delivery active order updates.
     */
    fun observeOrderUpdates(): Observable<OrderUpdate> {
        // merge forwards items from both sources as they arrive, interleaved in time. An error
        // from either source ends the merged stream, and the merged stream completes only after
        // both sources complete.
        return Observable.merge(observeRideHailingUpdates(), observeDeliveryUpdates())
    }

    private fun observeRideHailingUpdates(): Observable<OrderUpdate> =
        rideHailingActiveOrderSection.observeOrders().map(::toRideHailingUpdate)

    private fun observeDeliveryUpdates(): Observable<OrderUpdate> =
        deliveryActiveOrderSection.getCurrentOrder().map(::toDeliveryUpdate)

    /**
     * A null order still produces an update, which carries the null.
     */
    private fun toRideHailingUpdate(order: RideHailingActiveOrder?) =
        OrderUpdate(order)

    private fun toDeliveryUpdate(order: DeliveryActiveOrder?) =
        OrderUpdate(deliveryOrder = order)

}
