/*
 * Starts a user-initiated cancellation. It wraps the user's cancel request in a use-case parameter
 * with driver awareness set to true, and returns the use case's result stream unchanged.
 */
package order.cancel

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.cancel.UserCancelOrder

class CancelOrderInteractor(
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val analyticsSection: OrderFacade.OrderActionApi,
) {

    fun cancelOrder(param: UserCancelOrder): Single<CancelOrderResult> {
        // execute() sends the analytics update.
        return cancelOrderUseCase.execute(
                CancelOrderUseCase.CancelOrderParam(
                        userCancelOrder = param,
                        isDriverAwareness = true
                )
        )
    }
}
