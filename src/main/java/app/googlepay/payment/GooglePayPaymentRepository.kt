/*
 * Asks the payment repository for a payment id for a Google Pay request and returns it as a
 * GooglePayPayment.
 */
package app.googlepay.payment

import app.payment.GooglePayRequest
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

open class GooglePayPaymentRepository(private val dataSection: AppRepository.PaymentRepository) {

    // map turns each received payment id to a GooglePayPayment
    open fun getGooglePayPayment(param: GooglePayRequest): Single<GooglePayPayment> =
        dataSection.getGooglePayPaymentMethod(param)
            .map { id -> param.toGooglePayPayment(id) }

    /**
     * The network comes from the request itself, not from the repository response.
     */
    private fun GooglePayRequest.toGooglePayPayment(id: String) = GooglePayPayment(
        paymentId = id,
        network = this.paymentMethodData.info.cardNetwork
    )

}
