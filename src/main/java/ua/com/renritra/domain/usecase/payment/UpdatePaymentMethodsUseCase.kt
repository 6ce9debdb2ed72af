/*
 * Refreshes the payment methods from the remote source only, and keeps the session's last payment
 * in step with the result. The cached payments are read before the request. Once the request
 * finishes, a saved session card payment that no longer appears in the list is cleared. On
 * success, a card payment that is new compared with the cache can then become the session's last
 * payment.
 */
package ua.com.renritra.domain.usecase.payment

import io.reactivex.Single

import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.usecase.base.UseCase

class UpdatePaymentMethodsUseCase(private val paymentSection: DataSource.PaymentSection) : UseCase.SingleUseCaseWithParams<UpdatePaymentMethodsUseCase.Param, PaymentMethodsResponse> {

    data class Param(val updateLastSessionMethod: Boolean)

    operator fun invoke(updateLastSessionMethod: Boolean): Single<PaymentMethodsResponse> {
        return execute(Param(updateLastSessionMethod))
    }

    override fun execute(param: Param): Single<PaymentMethodsResponse> {
        // Read before the remote call, so it holds the state from before this refresh. It is both
        // the fallback list for the stale check and the baseline for spotting new cards.
        val cachedPayments = paymentSection.getCachedPayments()
        return paymentSection.getPaymentMethods(DataFetchingPolicy.REMOTE_ONLY)
                .doOnEvent { response, _ -> clearStaleSessionPayment(response?.paymentMethods ?: cachedPayments) }
                .doOnSuccess { applyLastSessionPayment(it, cachedPayments, param.updateLastSessionMethod) }
    }

    private fun clearStaleSessionPayment(list: List<PaymentMethod>) {
        if (isSessionPaymentStale(list)) {
            paymentSection.setSessionLastPayment(null)
        }
    }

    private fun applyLastSessionPayment(response: PaymentMethodsResponse, list: List<PaymentMethod>, updateLastSessionMethod: Boolean) {
        if (updateLastSessionMethod) {
            // Picks the first card in the fresh response that is not in the cached list. For
            // example, cached [A] and response [A, card B] gives B.
            val payment = response.paymentMethods.firstOrNull {
                it.isUnsavedCardPayment(list)
            }
            // When no new card is found, the session value stays unchanged.
            if (payment != null) paymentSection.setSessionLastPayment(payment)
        }
    }

    // A session card payment is stale when no method in the list has its id
    private fun isSessionPaymentStale(list: List<PaymentMethod>): Boolean {
        // With no session payment this returns false, so nothing is cleared. Matching here is by
        // id, while isUnsavedCardPayment uses list.contains.
        return paymentSection.getSessionLastPayment()?.let {
            PaymentTypes.isCardPayment(it.paymentType) && list.none { nextMethod -> nextMethod.id == it.id }
        } ?: false
    }

    private fun PaymentMethod.isUnsavedCardPayment(list: List<PaymentMethod>): Boolean {
        return PaymentTypes.isCardPayment(paymentType) && !list.contains(this)
    }
}
