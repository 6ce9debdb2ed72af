/*
 * Takes the payment method list out of a response; this is the first step of fillPaymentMethod.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Function
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse

@Suppress("ClassNaming")
internal object PaymentMethodsExtractor : Function<PaymentMethodsResponse, List<PaymentMethod>> {

    override fun apply(it: PaymentMethodsResponse) = it.paymentMethods
}
