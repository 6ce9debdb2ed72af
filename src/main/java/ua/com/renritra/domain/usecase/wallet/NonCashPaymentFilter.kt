/*
 * Predicate that keeps a payment method only when PaymentTypes.isCashPayment reports that its
 * paymentType is not cash.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.functions.Predicate
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentTypes

internal object NonCashPaymentFilter : Predicate<PaymentMethod> {
    override fun test(paymentMethod: PaymentMethod): Boolean {
        return !PaymentTypes.isCashPayment(paymentMethod.paymentType)
    }
}
