/*
 * Cancels an order from the search cycle. It sends the search-cancelled event, then runs
 * CancelOrderUseCase with driver awareness false, which also sends the order-cancelled event.
 */
package app.orders.domain

import app.order.cancel.CancelOrderResult2
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order3.UserCancelOrder
import io.reactivex.rxjava3.core.Single

class SearchCycleCancelUseCase(
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val analyticsSection: DeliveryComponent.OrderRequests
) {

    fun cancelOrder(param: DeliveryActiveOrder): Single<CancelOrderResult2> {
        analyticsSection.trackSearchCancelled().subscribe()
        return cancelOrderUseCase.execute(
            CancelOrderUseCase.Param(UserCancelOrder(param, defaultReason(param)),false))
    }

    /**
     * Ignores the order and always returns the same reason string.
     */
    private fun defaultReason(order: DeliveryActiveOrder): String {
        return "unspecified"
    }
}
