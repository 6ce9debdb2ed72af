/*
 * Maps a payment method list to the result of calling setPaymentMethod on the held order.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Function
import ua.com.renritra.data.util.model.setPaymentMethod
import ua.com.renritra.domain.models.order.active.ActiveOrder
import app.payments.PaymentMethod

internal class PaymentMethodFiller(private val order: ActiveOrder) : Function<List<PaymentMethod>, ActiveOrder> {
    override fun apply(it: List<PaymentMethod>) =
        order.setPaymentMethod(it)
}
