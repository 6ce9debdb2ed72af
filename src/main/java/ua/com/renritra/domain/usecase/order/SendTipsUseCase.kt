/*
 * Sends a tip for an order, with its payment identifier, through the order data source.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SendTipsUseCase(
    private val orderSection: DataSource.OrderSection
) : UseCase.CompletableUseCaseWithParams<SendTipsUseCase.Param> {

    /**
     * Lets callers pass the three values without building a Param; it delegates to execute, so
     * both paths behave the same.
     */
    operator fun invoke(orderUid: String, tipsAmount: Int, paymentId: String): Completable =
        execute(Param(orderUid, tipsAmount, paymentId))

    override fun execute(param: Param): Completable =
        orderSection.sendTips(param.orderUid, param.tipsAmount, param.paymentId)

    data class Param(val orderUid: String, val tipsAmount: Int, val paymentId: String)
}
