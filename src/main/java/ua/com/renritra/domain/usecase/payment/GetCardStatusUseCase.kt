/*
 * Looks up a card's status through the payment section, using the id carried in Param.
 */
package ua.com.renritra.domain.usecase.payment

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.CardStatus
import ua.com.renritra.domain.usecase.base.UseCase

class GetCardStatusUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCaseWithParams<GetCardStatusUseCase.Param, CardStatus> {
    override fun execute(param: GetCardStatusUseCase.Param): Single<CardStatus> =
        paymentSection.getCardStatus(param.id)

    /**
     * id is a var, so a Param can be changed after it is built; execute reads it only when called.
     */
    data class Param(var id: String)
}
