/*
 * Removes a card through the payment repository. Only after the removal completes does it clear
 * the current payment method, and only when that method's id matches the removed card.
 */
package app.payment.usecases

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class PaymentCardRemover(private val paymentSection: AppRepository.PaymentRepository) {

    fun removePaymentCard(param: String): Completable =
        paymentSection.removeCard(param).doOnComplete {
            removeLastSessionPaymentById(param)
        }

    private fun removeLastSessionPaymentById(token: String) {
        if (token == paymentSection.getCurrentPaymentMethod()?.id) {
            paymentSection.setCurrentPaymentMethod(null)
        }
    }
}
