/*
 * Maps a PaymentMethodsResponse to its paymentMethods list, the first step of the wallet's
 * payment-method chain before flattening and filtering.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.functions.Function
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse

internal object PaymentMethodsExtractor : Function<PaymentMethodsResponse, List<PaymentMethod>> {
    override fun apply(it: PaymentMethodsResponse): List<PaymentMethod> {
        return it.paymentMethods
    }
}
