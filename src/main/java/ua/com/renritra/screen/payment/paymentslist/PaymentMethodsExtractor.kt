/*
 * Unwraps the list of payment methods from a payment methods response, as the first mapping step
 * of the presenter's stream.
 */
package ua.com.renritra.screen.payment.paymentslist

import io.reactivex.functions.Function
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse

internal object PaymentMethodsExtractor : Function<PaymentMethodsResponse, List<PaymentMethod>> {
    override fun apply(it: PaymentMethodsResponse): List<PaymentMethod> = it.paymentMethods
}
