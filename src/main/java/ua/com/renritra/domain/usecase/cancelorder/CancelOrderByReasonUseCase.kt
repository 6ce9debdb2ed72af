/*
 * Cancels an active order for a reason the user chose. It first fires an analytics event, then
 * returns the data source's cancellation Single with the reason code and the comment.
 */
package ua.com.renritra.domain.usecase.cancelorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.cancel.UserCancelOrder
import ua.com.renritra.domain.usecase.base.UseCase

class CancelOrderByReasonUseCase constructor(
    private val activeOrderSection: DataSource.ActiveOrderSection,
    private val analyticsSection: DataSource.AnalyticsSection,
) : UseCase.SingleUseCaseWithParams<UserCancelOrder, CancelOrderResult> {

    override fun execute(param: UserCancelOrder): Single<CancelOrderResult> {
        val activeOrder = param.activeOrder
        // The event is subscribed here, when execute runs, so it is sent even if the returned
        // Single is never subscribed or fails.
        analyticsSection.orderCancelledEvent(activeOrder, param.reason.reason).subscribe()

        return activeOrderSection.cancelOrder(
            order = activeOrder,
            reason = param.reason.reason,
            comment = param.getComment()
        )
    }
}
