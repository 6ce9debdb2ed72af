/*
 * Passes a reason code lookup to the payment repository and returns its Single unchanged.
 */
package app.promo.bridge

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class PaymentReasonGateway(private val paymentSection: AppRepository.PaymentRepository) {

    fun getReasonCode(reasonCode: Int): Single<String> =
        paymentSection.getReasonCode(reasonCode)

}
