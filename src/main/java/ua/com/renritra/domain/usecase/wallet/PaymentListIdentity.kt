/*
 * Returns the given list itself, letting flattenAsObservable emit each payment method separately.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.functions.Function
import app.payments.PaymentMethod

internal object PaymentListIdentity : Function<List<PaymentMethod>, List<PaymentMethod>> {
    override fun apply(list: List<PaymentMethod>) = list
}
