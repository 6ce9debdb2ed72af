/*
 * Supplies the cancel reasons as every UserOrderCancelReason enum constant in declaration order,
 * in a Single that emits at once with no data source call.
 */
package ua.com.renritra.domain.usecase.cancelorder

import io.reactivex.Single
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ua.com.renritra.domain.usecase.base.UseCase

class GetOrderCancelReasonsListUseCase : UseCase.SingleUseCase<List<UserOrderCancelReason>> {

    override fun execute(): Single<List<UserOrderCancelReason>> = Single.just(createCancelOrderReasonsList())

    private fun createCancelOrderReasonsList() = UserOrderCancelReason.values().toList()
}
