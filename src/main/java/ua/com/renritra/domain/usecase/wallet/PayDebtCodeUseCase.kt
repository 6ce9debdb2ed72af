/*
 * Pays a debt with the chosen payment method by passing both Param fields to the payment section.
 * The returned Completable reports success or failure.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class PayDebtCodeUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.CompletableUseCaseWithParams<PayDebtCodeUseCase.Param> {

    override fun execute(param: Param): Completable =
        paymentSection.payDebt(param.paymentMethodId, param.debt)

    data class Param(val paymentMethodId: String, val debt: Double)
}
