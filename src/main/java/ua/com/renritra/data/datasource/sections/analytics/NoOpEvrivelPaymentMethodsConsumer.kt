/*
 * Success consumer that ignores the payment methods result; the Request a Ride work already runs
 * in doOnSuccess.
 */
package ua.com.renritra.data.datasource.sections.analytics

import io.reactivex.functions.Consumer
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse

internal object NoOpEvrivelPaymentMethodsConsumer : Consumer<PaymentMethodsResponse> {
    override fun accept(t: PaymentMethodsResponse) = Unit
}
