/*
 * Loads payment methods through the repository's no-argument getPaymentMethods, unlike the session
 * use case, which forces REMOTE_ONLY.
 */
package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository
import app.payments.PaymentMethodsResponse
import io.reactivex.rxjava3.core.Single

class GetPaymentMethodsUseCase(
    private val paymentSection: PaymentRepository
) {

    fun getPaymentMethods(): Single<PaymentMethodsResponse> {
        return paymentSection.getPaymentMethods()
    }

}
