/*
 * Requests card-binding data from the payment repository for the fixed provider key "fondy",
 * returning the repository's Single unchanged.
 */
package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository
import app.payments.BindCardData
import io.reactivex.rxjava3.core.Single

class FondyUrlUseCase(
    private val paymentSection: PaymentRepository
) {

    fun getFondyUrl(): Single<BindCardData> {
        return paymentSection.getBindCardData("fondy")
    }

}
