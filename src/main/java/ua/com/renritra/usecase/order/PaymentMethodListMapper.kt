/*
 * Wraps PaymentMethodMapper.mapList in an RxJava Function, so a list of payment methods can be
 * mapped to UI models inside a stream's map step.
 */
package ua.com.renritra.usecase.order

import io.reactivex.functions.Function
import app.payments.PaymentMethod
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.mapper.wallet.PaymentMethodMapper

internal object PaymentMethodListMapper : Function<List<PaymentMethod>, List<UIPaymentMethod>> {
    
    override fun apply(t: List<PaymentMethod>) = mapPaymentMethods(t)

    fun mapPaymentMethods(t: List<PaymentMethod>) = PaymentMethodMapper.mapList(t)

}
