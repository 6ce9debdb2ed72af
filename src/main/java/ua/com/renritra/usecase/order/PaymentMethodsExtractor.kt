/*
 * RxJava Function that unwraps a PaymentMethodsResponse into its paymentMethods list;
 * GetUIPaymentMethodsUseCase uses it as a map step.
 */
package ua.com.renritra.usecase.order

import io.reactivex.functions.Function
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse

internal object PaymentMethodsExtractor : Function<PaymentMethodsResponse, List<PaymentMethod>> {

    override fun apply(t: PaymentMethodsResponse) = extractPaymentMethods(t)

    fun extractPaymentMethods(t: PaymentMethodsResponse) = t.paymentMethods
}
