/*
 * Fetches ride-hailing and delivery active orders from the remote source at the same time. It
 * keeps only the ones still open or not finished and returns them together as one list of
 * ActiveOrder.
 */
package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import app.mapper.order.ActiveOrderStateMapper
import app.mapper3.OrderMapper
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order2.isNotFinished
import app.payment.model.CachePolicy
import app.ride.support.isOpen
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import app.ride.ActiveOrder

@StabilityInferred(parameters = 0)
class ActiveOrdersLoader(
    private val rideHailingActiveOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions
) {

    /**
     * Single.zip waits for both requests, and if either one fails the combined Single fails, so a
     * partial list is never emitted.
     */
    fun getActiveOrders(): Single<List<ActiveOrder>> = Single.zip(
        rideHailingActiveOrderSection.getActiveOrders(CachePolicy.REMOTE_ONLY, null),
        deliveryActiveOrderSection.getOrdersList(CachePolicy.REMOTE_ONLY),
        ::mergeActiveOrders
    )

    companion object {
        // Ride-hailing orders come first in the result, followed by delivery orders. Orders that
        // fail isOpen or isNotFinished are filtered out before reaching the mappers.
        private fun mergeActiveOrders(
            tripHailingActiveOrders: List<RideHailingActiveOrder>,
            deliveryActiveOrders: List<DeliveryActiveOrder>
        ) = ActiveOrderStateMapper().mapList(tripHailingActiveOrders.filter { it.isOpen() }) +
                OrderMapper().mapList(deliveryActiveOrders.filter { it.isNotFinished })
    }
}
