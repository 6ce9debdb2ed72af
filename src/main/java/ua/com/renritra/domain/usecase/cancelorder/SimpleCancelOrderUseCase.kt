/*
 * Cancels an active order with the fixed reason code timeout. It first fires the search-cancelled
 * analytics event, then returns the data source's cancellation Single.
 */
package ua.com.renritra.domain.usecase.cancelorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.usecase.base.UseCase

open class SimpleCancelOrderUseCase constructor(
    private val activeOrderSection: DataSource.ActiveOrderSection,
    private val analyticsSection: DataSource.AnalyticsSection,
) : UseCase.SingleUseCaseWithParams<ActiveOrder, CancelOrderResult> {

    override fun execute(param: ActiveOrder): Single<CancelOrderResult> {

        // The event is sent when execute runs, whether or not the returned Single is subscribed or
        // succeeds.
        analyticsSection.searchCanceledEvent().subscribe()

        return activeOrderSection.cancelOrder(param, "timeout")
    }
}
