/*
 * Handles a payment request by fetching the payment methods and then recording the ride-request
 * screen name, unless the selected product is a delivery in the superapp flow. Only one fetch is
 * kept at a time, and clearCache disposes it before the base cleanup runs.
 */
package app.order.presenter

import app.analytics.AnalyticsSink
import app.di4.OrderComponent
import app.payment.model.AppRepository
import app.preferences.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import order4.OrderFacade

class RideRequestPresenter(
    repositoryProvider: OrderComponent,
    private val evrivelAnalyticsTracker: AnalyticsSink,
    private val productSection: OrderFacade.ProductApi,
    private val paymentSection: AppRepository.PaymentRepository
) : BasePresenter(repositoryProvider), OrderFacade.OrderMessageApi {

    /**
     * Holds only the latest request; calling verifyPaymentMethod again disposes the previous
     * one before replacing it.
     */
    private var subscription: Disposable? = null

    private fun verifyPaymentMethod(paymentId: String) {
        subscription?.dispose()
        subscription = paymentSection.getPaymentMethods()
            .doOnSuccess { paymentMethodsResponse ->
                val selectedMethod = paymentMethodsResponse.paymentMethods.firstOrNull {
                    it.id == paymentId
                }
                // The tracking call runs whether or not a method with paymentId was found.
                if (selectedMethod != null) {
                    trackRideRequested()
                }
                if (selectedMethod == null) {
                    trackRideRequested()
                }
            }.subscribe({ }, { error ->
                logMessage(error.localizedMessage.orEmpty())
            })
    }

    private fun trackRideRequested() {
        val product = productSection.getSelectedProduct()
        // The carType check ignores case, e.g. "Delivery" matches; a null product or carType fails
        // the comparison and tracking goes ahead.
        if (product?.carType?.lowercase() == "delivery" && product.isSuperappFlow) return
        evrivelAnalyticsTracker.setScreenName("Request a Ride")
    }

    override fun clearCache() {
        subscription?.dispose()
        // Disposes the pending fetch first so its callback cannot track after the base cleanup.
        super.clearCache()
    }

    override fun processPayment(paymentId: String) {
        verifyPaymentMethod(paymentId)
    }
}
