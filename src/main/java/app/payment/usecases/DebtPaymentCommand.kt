/*
 * Sends a debt payment for one payment method straight to the payment repository. Param carries
 * the method id, amount and currency, and the repository's Completable is returned unchanged.
 */
package app.payment.usecases

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class DebtPaymentCommand(private val paymentSection: AppRepository.PaymentRepository) {

    fun payDebt(param: Param): Completable =
        paymentSection.payDebt(
            param.paymentMethodId,
            param.debt,
            param.currency
        )

    data class Param(
        val paymentMethodId: String,
        val debt: Double,
        val currency: String
    )
}
