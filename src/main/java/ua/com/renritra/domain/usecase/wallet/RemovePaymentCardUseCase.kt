/*
 * Removes a payment card by its id and then clears the session's last payment if it is that same
 * card.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class RemovePaymentCardUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.CompletableUseCaseWithParams<String> {

    /**
     * doOnComplete runs the cleanup only after the removal succeeds, so a failed removal leaves
     * the session value as it was.
     */
    override fun execute(param: String): Completable =
        paymentSection.removePaymentCard(param).doOnComplete { clearSessionPaymentIfMatch(param) }

    private fun clearSessionPaymentIfMatch(param: String) {
        if (param == paymentSection.getSessionLastPayment()?.id) {
            paymentSection.setSessionLastPayment(null)
        }
    }
}
