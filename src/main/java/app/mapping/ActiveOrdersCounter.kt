/*
 * Counts the user's active orders from two local sources: ride-hailing orders that are open and
 * delivery orders not yet finished. Each list is counted on its own, and the two counts are zipped
 * into one sum. Each source falls back to zero on its own error.
 */
package app.mapping

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order2.isNotFinished
import app.payment.model.ActiveOrdersSource
import app.ride.support.isOpen
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ActiveOrdersCounter(
    private val rideHailingActiveOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions
) : ActiveOrdersSource {

    override fun getActiveOrdersCount(): Single<Int> {
        return rideHailingActiveOrderSection.getActiveOrdersLocal()
            .map(::countRideHailingOrders)
            .onErrorReturn(::zeroOnErrorRideHailing)
            .zipWith(
                deliveryActiveOrderSection.getActiveOrdersLocal()
                    .map(::countDeliveryOrders)
                    .onErrorReturn(::zeroOnErrorDelivery),
                ::sumCounts
            )
    }

    private fun countRideHailingOrders(orders: List<RideHailingActiveOrder>): Int {
        return orders.count { it.isOpen }
    }

    private fun zeroOnErrorRideHailing(throwable: Throwable): Int {
        return 0
    }

    private fun countDeliveryOrders(orders: List<DeliveryActiveOrder>): Int {
        return orders.count { it.isNotFinished }
    }

    private fun zeroOnErrorDelivery(throwable: Throwable): Int {
        return 0
    }

    /**
     * Example: 2 open rides and 1 unfinished delivery give 3.
     */
    private fun sumCounts(rideCount: Int, deliveryCount: Int): Int {
        return rideCount + deliveryCount
    }
}
