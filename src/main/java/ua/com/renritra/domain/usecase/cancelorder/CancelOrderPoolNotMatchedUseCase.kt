/*
 * Cancels an active order when no pool companion was found. It logs an analytics event and
 * requests cancellation with a fixed reason code.
 */
package ua.com.renritra.domain.usecase.cancelorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.usecase.base.UseCase

class CancelOrderPoolNotMatchedUseCase constructor(
    private val activeOrderSection: DataSource.ActiveOrderSection,
    private val analyticsSection: DataSource.AnalyticsSection,
) : UseCase.SingleUseCaseWithParams<ActiveOrder, CancelOrderResult> {

    override fun execute(param: ActiveOrder): Single<CancelOrderResult> {

        // The same literal reason code goes to analytics and to the cancel call, so any change
        // must update both.
        analyticsSection.orderCancelledEvent(param, "pool_companion_not_found").subscribe()

        return activeOrderSection.cancelOrder(param, "pool_companion_not_found")
    }
}
