/*
 * Success consumer that drops the payment methods result, since order tracking already runs in
 * doOnSuccess.
 */
package ua.com.renritra.data.datasource.sections.analytics

import io.reactivex.functions.Consumer
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse

internal object NoOpPaymentMethodsConsumer : Consumer<PaymentMethodsResponse> {
    override fun accept(t: PaymentMethodsResponse) = Unit
}
