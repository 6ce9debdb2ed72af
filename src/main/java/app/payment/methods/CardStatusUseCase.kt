/*
 * Fetches a card's status by taking the id out of Param and handing it to the payment repository.
 */
package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository
import app.payments.CardStatus
import io.reactivex.rxjava3.core.Single

class CardStatusUseCase(
    private val paymentSection: PaymentRepository
) {

    data class Param(val id: String)

    fun getCardStatus(param: Param): Single<CardStatus> {
        return paymentSection.getCardStatus(param.id)
    }

}
