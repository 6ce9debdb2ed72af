/*
 * Copies each emitted list of payment methods into a new ArrayList for the presenter's stream.
 */
package ua.com.renritra.screen.payment.paymentslist

import io.reactivex.functions.Function
import ua.com.renritra.models.UIPaymentMethod

internal object ArrayListCopier : Function<List<UIPaymentMethod>, ArrayList<UIPaymentMethod>> {
    override fun apply(it: List<UIPaymentMethod>) = ArrayList<UIPaymentMethod>(it)
}
