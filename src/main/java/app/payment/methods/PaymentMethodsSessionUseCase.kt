/*
 * Reloads payment methods from the remote source and keeps the repository's current method in step
 * with the result. When the request finishes, a current card that is missing from the new list is
 * cleared. On success, and only when asked, the first card not in the earlier cache becomes
 * current.
 */
package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.CachePolicy
import app.payments.PaymentMethod
import app.payments.PaymentMethods
import app.payments.PaymentMethodsResponse
import io.reactivex.rxjava3.core.Single

class PaymentMethodsSessionUseCase(
    private val paymentSection: PaymentRepository
) {

    data class Param(
        val updateLastSessionMethod: Boolean
    )

    // True when the last session card is no longer among the given payments
    private fun isLastSessionPaymentPresent(
        lastCachedPayments: List<PaymentMethod>
    ): Boolean {
        val lastSessionPayment = paymentSection.getCurrentPaymentMethod()

        /**
         * Non-card current methods never count as absent, so they are kept even when missing from
         * the list.
         */
        return lastSessionPayment != null &&
            PaymentMethods.isCard(lastSessionPayment.paymentType) &&
            lastCachedPayments.none { it.id == lastSessionPayment.id }
    }

    private fun removeLastSessionPaymentIfAbsent(
        lastCachedPayments: List<PaymentMethod>
    ) {
        if (isLastSessionPaymentPresent(lastCachedPayments)) {
            paymentSection.setCurrentPaymentMethod(null)
        }
    }

    private fun setCardAsLastSessionPayment(
        response: PaymentMethodsResponse,
        lastCachedPayments: List<PaymentMethod>,
        updateLastSessionMethod: Boolean
    ) {
        if (updateLastSessionMethod) {
            // Example: cache [A] and response [A, B, C], where B and C are cards, makes B current;
            // with no new card, the current method is left untouched.
            val newCard = response.paymentMethods.firstOrNull {
                it.isNewUnpresentedCard(lastCachedPayments)
            } ?: return

            paymentSection.setCurrentPaymentMethod(newCard)
        }
    }

    private fun PaymentMethod.isNewUnpresentedCard(
        lastCachedPayments: List<PaymentMethod>
    ) =
        PaymentMethods.isCard(paymentType) &&
            this !in lastCachedPayments

    fun loadPaymentMethods(param: Param): Single<PaymentMethodsResponse> {
        // This is read when loadPaymentMethods is called, not when the Single is subscribed, and
        // both callbacks compare against this snapshot.
        val lastCachedPayments = paymentSection.getCachedPaymentMethods()

        // doOnEvent runs on both success and error and gets a null response on error, so clearing
        // falls back to the snapshot; doOnSuccess runs only on success.
        return paymentSection.getPaymentMethods(CachePolicy.REMOTE_ONLY)
            .doOnEvent { response, _ ->
                removeLastSessionPaymentIfAbsent(
                    response?.paymentMethods ?: lastCachedPayments
                )
            }
            .doOnSuccess { response ->
                setCardAsLastSessionPayment(
                    response = response,
                    lastCachedPayments = lastCachedPayments,
                    updateLastSessionMethod = param.updateLastSessionMethod
                )
            }
    }

    fun loadPaymentMethods(updateLastSessionMethod: Boolean) =
        loadPaymentMethods(
            Param(
                updateLastSessionMethod = updateLastSessionMethod
            )
        )

}
