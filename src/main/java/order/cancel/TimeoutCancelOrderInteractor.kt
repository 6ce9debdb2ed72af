/*
 * Cancels an order after a timeout. It notifies analytics that a pending order was cancelled,
 * builds a cancel request with driver awareness off and a reason based on the order system, and
 * hands it to CancelOrderUseCase. That use case sends its own reason update to analytics as well.
 */
package order.cancel

import app.order4.OrderSystem
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.cancel.UserCancelOrder

class TimeoutCancelOrderInteractor(
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val analyticsSection: OrderFacade.OrderActionApi,
) {

    fun cancelByTimeout(param: RideHailingActiveOrder): Single<CancelOrderResult> {
        // Runs at call time and separately from the returned Single, before the cancellation
        // request is built.
        analyticsSection.cancelPendingOrder().subscribe()

        return cancelOrderUseCase.execute(
                CancelOrderUseCase.CancelOrderParam(
                        userCancelOrder = UserCancelOrder(
                                activeOrder = param,
                                reason = param.getTimeoutReason(),
                        ),
                        isDriverAwareness = false,
                )
        )
    }

    /**
     * RIDE and SHARE orders give the reason "timeout"; orders in any other system give
     * "unspecified".
     */
    private fun RideHailingActiveOrder.getTimeoutReason(): String {
        return if (orderSystem in arrayOf(OrderSystem.RIDE, OrderSystem.SHARE))
            "timeout"
        else
            "unspecified"
    }

}
