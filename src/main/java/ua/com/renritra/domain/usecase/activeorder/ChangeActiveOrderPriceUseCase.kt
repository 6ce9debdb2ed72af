/*
 * Changes an active order's price by having the active-order section recreate the order with an
 * extra cost.
 */
package ua.com.renritra.domain.usecase.activeorder

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ChangeActiveOrderPriceUseCase(
    private val activeOrderSection: DataSource.ActiveOrderSection
) : UseCase.CompletableUseCaseWithParams<ChangeActiveOrderPriceUseCase.Param> {

    override fun execute(param: Param): Completable {
        return activeOrderSection.recreateOrderWithNewPrice(param.orderUid, param.extraCost)
    }

    /**
     * extraCost is forwarded as is to recreateOrderWithNewPrice.
     */
    class Param(val orderUid: String, val extraCost: Int)
}
