/*
 * Returns the payment section's payment-methods Single as it is, with no caching, mapping or
 * scheduling added, so errors and threads are the caller's concern.
 */
package ua.com.renritra.domain.usecase.payment

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse
import ua.com.renritra.domain.usecase.base.UseCase

class GetPaymentMethodsUseCase(
        private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCase<PaymentMethodsResponse> {
    override fun execute(): Single<PaymentMethodsResponse> {
        return paymentSection.getPaymentMethods()
    }
}
