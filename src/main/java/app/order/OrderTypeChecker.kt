/*
 * Picks the order source by order system: DELIVERY reads from the delivery component, and any
 * other system reads from the ride-hailing active order API. Each order that is emitted is mapped
 * to canceled-or-completed. When the chosen source returns null, the stream emits a single true,
 * the same value as a finished order.
 */
package app.order

import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order4.OrderSystem
import app.order2.isCanceled
import app.order2.isCompleted
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import app.ride.support.isCanceled
import app.ride.support.isCompleted
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade

/**
 * Observes whether an active order is canceled or completed
 */
class OrderTypeChecker(
    private val rideHailingActiveOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions,
) {

    fun observeOrderFlag(param: Param): Observable<Boolean> {
        return when (param.orderSystem) {
            // The delivery source already gives an Observable, while the ride-hailing result needs
            // toObservable; the safe calls let a null from either source fall through to the
            // elvis.
            OrderSystem.DELIVERY -> deliveryActiveOrderSection.getOrder(param.orderUid)
                ?.map { isDeliveryFlagged(it) }

            else -> rideHailingActiveOrderSection.getActiveOrder(param.orderUid)
                ?.map { isRideHailingFlagged(it) }?.toObservable()
        } ?: Observable.just(true)
    }

    private fun isDeliveryFlagged(order: DeliveryActiveOrder): Boolean {
        return order.isCanceled || order.isCompleted
    }

    private fun isRideHailingFlagged(order: RideHailingActiveOrder): Boolean {
        return order.isCanceled() || order.isCompleted()
    }


    /**
     * orderSystem only selects the source, and orderUid is passed unchanged to it.
     */
    data class Param(
        val orderUid: String,
        val orderSystem: OrderSystem,
    )
}
