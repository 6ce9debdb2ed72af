/*
 * Entry point for a user-initiated cancellation: it wraps the UserCancelOrder into
 * CancelOrderUseCase.Param and returns that use case's Single unchanged.
 */
package app.orders.domain

import app.order.cancel.CancelOrderResult2
import app.order.data.DeliveryComponent
import app.order3.UserCancelOrder
import io.reactivex.rxjava3.core.Single

class CancelOrderWithAnalytics(
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val analyticsSection: DeliveryComponent.OrderRequests
) {

    fun cancelOrder(param: UserCancelOrder): Single<CancelOrderResult2> {
        // execute tracks the cancellation; driver awareness is passed as true.
        return cancelOrderUseCase.execute(CancelOrderUseCase.Param(param, true))
    }
}
