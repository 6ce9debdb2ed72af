/*
 * Passes a payment id to the message API's processPayment, given either as a plain string or
 * wrapped in Param.
 */
package app.payment3

import order4.OrderFacade

class PaymentSubmitter(private val section: OrderFacade.OrderMessageApi) {
    fun submitPayment(params: Param) {
        section.processPayment(params.paymentId)
    }

    fun submitPaymentId(paymentId: String) {
        submitPayment(Param(paymentId))
    }

    data class Param(val paymentId: String)
}
