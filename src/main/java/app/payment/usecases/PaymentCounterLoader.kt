/*
 * Exposes the repository's card count stream to callers unchanged.
 */
package app.payment.usecases

import app.payment.model.AppRepository

class PaymentCounterLoader(private val paymentSection: AppRepository.PaymentRepository) {

    fun observeCounter() = paymentSection.observeCardCount()
}
