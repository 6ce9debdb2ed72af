package app.orders.presentation

import app.delivery3.DeliveryDependencies
import app.order.data.DeliveryComponent
import delivery.DeliveryBasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import app.payment.model.AppRepository

class PaymentStatusPresenter(
    repositoryProvider: DeliveryDependencies,
    private val paymentSection: AppRepository.PaymentRepository
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.PaymentSection {

    private var disposable: Disposable? = null

    /**
     * Disposes the pending request before the base stop so no callback runs after the presenter
     * stops.
     */
    override fun clearCache() {
        disposable?.dispose()
        super.clearCache()
    }

    override fun selectPaymentMethod(paymentId: String) {
        subscribePaymentStatus(paymentId)
    }

    /**
     * Each call disposes the previous subscription before overwriting disposable, so only the
     * latest stays active and is cancelled in onStop.
     */
    private fun subscribePaymentStatus(paymentId: String) {
        disposable?.dispose()
        disposable = paymentSection.getPaymentMethods()
            .doOnSuccess { response ->
                // Looks for the method with the given id; the match is not used further
                for (method in response.paymentMethods) {
                    if (method.id == paymentId) {
                        return@doOnSuccess
                    }
                }
            }
            .subscribe(
                {},
                { logMessage(it.localizedMessage ?: "") }
            )
    }
}
