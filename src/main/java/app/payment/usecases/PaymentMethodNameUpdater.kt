/*
 * Renames a payment method by passing the id and new name from Param straight to the payment
 * repository as a Completable.
 */
package app.payment.usecases

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class PaymentMethodNameUpdater(private val paymentSection: AppRepository.PaymentRepository) {

    fun updatePaymentMethod(param: Param): Completable =
        paymentSection.updatePaymentMethodName(param.paymentMethodId, param.name)

    data class Param(
        val paymentMethodId: String,
        val name: String
    )
}
