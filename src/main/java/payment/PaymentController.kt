/*
 * Forwards a chosen payment id to the payment section; submitPaymentId wraps the id in Param and
 * goes through submitParams.
 */
package payment

import app.order.data.DeliveryComponent.PaymentSection

class PaymentController(private val section: PaymentSection) {

    fun submitParams(params: Param) {
        params.run {
            section.selectPaymentMethod(paymentId)
        }
    }

    fun submitPaymentId(paymentId: String) {
        submitParams(Param(paymentId))
    }

    data class Param(val paymentId: String)
}
