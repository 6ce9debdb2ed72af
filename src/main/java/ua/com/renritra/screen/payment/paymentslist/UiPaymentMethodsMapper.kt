/*
 * Converts domain payment methods into UI payment-method items by delegating to
 * PaymentMethodMapper.mapList, as a mapping step of the presenter's stream.
 */
package ua.com.renritra.screen.payment.paymentslist

import io.reactivex.functions.Function
import app.payments.PaymentMethod
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.mapper.wallet.PaymentMethodMapper

internal object UiPaymentMethodsMapper : Function<List<PaymentMethod>, List<UIPaymentMethod>> {
    override fun apply(it: List<PaymentMethod>) = PaymentMethodMapper.mapList(it)
}
