/*
 * Asks the payment repository to clear its cache; the method returns nothing.
 */
package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository

class ClearPaymentSectionUseCase(
    private val paymentSection: PaymentRepository
) {

    fun clearPaymentSection() {
        paymentSection.clearCache()
    }
}
