/*
 * Edits a payment card by passing the Param's paymentMethodId and name, in that order, to the
 * payment section's editPaymentCard and returning its Completable unchanged.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class EditCardUseCase(private val paymentSection: DataSource.PaymentSection) : UseCase.CompletableUseCaseWithParams<EditCardUseCase.Param> {

    override fun execute(param: EditCardUseCase.Param): Completable {
        return paymentSection.editPaymentCard(param.paymentMethodId, param.name)
    }

    data class Param(val paymentMethodId: String, val name: String)
}
