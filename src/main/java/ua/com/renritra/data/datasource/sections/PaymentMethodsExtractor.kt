/*
 * RxJava map step that unwraps a PaymentMethodsResponse to its payment-method list, as used by
 * CreateOrderRepository.attachPaymentMethod.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.functions.Function
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse

internal object PaymentMethodsExtractor :
    Function<PaymentMethodsResponse, List<PaymentMethod>> {

    override fun apply(it: PaymentMethodsResponse) = it.paymentMethods
}
