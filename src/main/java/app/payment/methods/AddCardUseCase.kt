/*
 * Adds a card by passing the request straight to the payment repository and returning its Single
 * unchanged.
 */
package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository
import app.payments.AddCardResult
import app.payments.CardRequest
import io.reactivex.rxjava3.core.Single

class AddCardUseCase(
    private val paymentSection: PaymentRepository
) {

    fun addCard(param: CardRequest): Single<AddCardResult> {
        return paymentSection.addCardEvrivel(param)

    }
}
