/*
 * Counts orders from two locally cached sources, ride-hailing and delivery, and supplies the total
 * as the orders info value. Each source's list is filtered by status on its own. The two counts
 * are then zipped into one sum. A source that fails adds zero rather than failing the whole
 * result.
 */
package app.order

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order2.isActiveStatus
import app.order2.isCompleted
import app.ride.support.isAcceptedArrivedOrRunning
import app.ride.support.isCompleted
import app.payment.model.AppOrdersInfoProvider
import app.payment.model.CachePolicy
import app.order4.OrderSystem
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ActiveOrdersCountUseCase(
    private val rideHailingActiveOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions
) : AppOrdersInfoProvider {

    /** The orders info the cost presenters read is this count. */
    override fun getOrdersInfo(): Single<Int> = getActiveOrdersCount()

    /**
     * Both lookups use LOCAL_ONLY, so no remote fetch is requested here. Because each branch maps
     * its errors to 0, zip still emits when one source fails. For example, 2 matching ride orders
     * and a failing delivery source give 2.
     */
    fun getActiveOrdersCount(): Single<Int> = Single.zip(
        rideHailingActiveOrderSection.getActiveOrders(CachePolicy.LOCAL_ONLY, OrderSystem.RIDE)
            .map(::countActiveRideHailingOrders)
            .onErrorReturn(::zeroOnRideHailingError),
        deliveryActiveOrderSection.getOrdersList(CachePolicy.LOCAL_ONLY)
            .map(::countActiveDeliveryOrders)
            .onErrorReturn(::zeroOnDeliveryError),
        ::sumCounts
    )

    /**
     * Completed orders are counted alongside accepted, arrived or running ones, so finished rides
     * raise the total too.
     */
    private fun countActiveRideHailingOrders(orders: List<RideHailingActiveOrder>): Int = orders.count { order ->
        order.isCompleted() || order.isAcceptedArrivedOrRunning()
    }

    /**
     * Delivery orders use the same rule: completed or active status.
     */
    private fun countActiveDeliveryOrders(orders: List<DeliveryActiveOrder>): Int = orders.count { order ->
        order.isCompleted || order.isActiveStatus
    }

    /**
     * The error is discarded, so a failed ride-hailing read looks the same as having no orders.
     */
    private fun zeroOnRideHailingError(e: Throwable): Int = 0

    private fun zeroOnDeliveryError(e: Throwable): Int = 0

    /**
     * For example, 3 ride-hailing plus 1 delivery gives 4.
     */
    private fun sumCounts(activeRideHailingOrdersCount: Int, activeDeliveryOrdersCount: Int): Int =
        activeRideHailingOrdersCount + activeDeliveryOrdersCount
}
