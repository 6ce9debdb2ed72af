/*
 * RxJava map step that returns the captured ActiveOrder with its payment method set from a fetched
 * list of payment methods.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.functions.Function
import ua.com.renritra.data.util.model.setPaymentMethod
import ua.com.renritra.domain.models.order.active.ActiveOrder
import app.payments.PaymentMethod

internal class ActiveOrderPaymentMethodSetter(private val order: ActiveOrder) : Function<List<PaymentMethod>, ActiveOrder> {

    override fun apply(it: List<PaymentMethod>) = order.setPaymentMethod(it)
}
