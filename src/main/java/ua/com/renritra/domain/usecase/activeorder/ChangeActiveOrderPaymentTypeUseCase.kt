/*
 * Changes an active order's payment method by delegating to the active-order section, which
 * recreates the order with the new method id.
 */
package ua.com.renritra.domain.usecase.activeorder

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ChangeActiveOrderPaymentTypeUseCase(
    private val activeOrderSection: DataSource.ActiveOrderSection
) : UseCase.CompletableUseCaseWithParams<ChangeActiveOrderPaymentTypeUseCase.Param> {

    override fun execute(param: Param): Completable {
        return activeOrderSection.recreateOrderWithNewPaymentMethod(param.orderUid, param.paymentMethodId)
    }

    /**
     * Both values are forwarded as is.
     */
    class Param(val orderUid: String, val paymentMethodId: String)
}
