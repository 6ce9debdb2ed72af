package app.googlepay.payment

import app.payment.GooglePayRequest
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.z_2

open class GooglePayPaymentRepository(private val dataSection: AppRepository.PaymentRepository) {

    // B maps each received payment id to a GooglePayPayment
    open fun getGooglePayPayment(param: GooglePayRequest): z_2<GooglePayPayment> =
        dataSection.getGooglePayPaymentMethod(param)
            .B { id -> param.toGooglePayPayment(id) }

    /**
     * Reads paymentMethodData.info.cardNetwork directly, so the request must already carry card
     * info.
     */
    private fun GooglePayRequest.toGooglePayPayment(id: String) = GooglePayPayment(
        paymentId = id,
        network = this.paymentMethodData.info.cardNetwork
    )

}
