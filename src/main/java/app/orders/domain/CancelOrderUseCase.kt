/*
 * Cancels a delivery order. execute starts cancellation tracking at once, then returns a Single
 * that sends the cancel request for the order's UID. Once that request completes, the Single emits
 * a success result carrying the same reason.
 */
package app.orders.domain

import app.order.cancel.CancelOrderResult2
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order3.UserCancelOrder
import io.reactivex.rxjava3.core.Single

class CancelOrderUseCase(
    private val activeOrderSection: DeliveryComponent.OrderActions,
    private val analyticsSection: DeliveryComponent.OrderRequests
) {

    fun execute(param: Param): Single<CancelOrderResult2> {
        val order = param.userCancelOrder.activeOrder
        // Subscribed here at once, so tracking happens even if the returned Single is never
        // subscribed.
        analyticsSection.trackOrderCancellation(order, param.userCancelOrder.reason).subscribe()
        return getRequest(order, param)
    }

    private fun getRequest(order: DeliveryActiveOrder, param: Param): Single<CancelOrderResult2> {
        // An error from the request reaches the Single's subscriber instead of the default result.
        return activeOrderSection.createOrderRequest(
            order.UID,
            param.userCancelOrder.reason,
            param.isDriverAwareness
        ).toSingleDefault(
            CancelOrderResult2(
                true,
                param.userCancelOrder.reason
            )
        )
    }

    data class Param(
        val userCancelOrder: UserCancelOrder,
        val isDriverAwareness: Boolean
    )
}
