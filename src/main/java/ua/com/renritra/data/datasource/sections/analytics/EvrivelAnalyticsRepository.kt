/*
 * Sends events to evrivelAnalyticsTracker. Plain and parameterised events pass straight through.
 * The Main Screen event is sent at most once until clearTrackEnterEvent resets the flag. Request a
 * Ride is sent after the payment methods request succeeds. clearData disposes any pending request
 * before the base class clears its own data.
 */
package ua.com.renritra.data.datasource.sections.analytics

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.datasource.sections.BaseRepository
import ua.com.renritra.domain.contract.DataSource

class EvrivelAnalyticsRepository(
    repositoryProvider: RepositoryProvider,
    private val paymentSection: DataSource.PaymentSection,
    private val evrivelAnalyticsTracker: EvrivelAnalyticsTracker,
    private val userSection: DataSource.UserSection
) : BaseRepository(repositoryProvider), DataSource.EvrivelAnalyticsSection {

    /**
     * Set after the first Main Screen event; only clearTrackEnterEvent lets that event be sent
     * again.
     */
    private var mainScreenTracked: Boolean = false
    /**
     * Only the latest request is held. A new trackRideForPayment call disposes the previous one
     * before replacing it, so clearData disposes any pending one.
     */
    private var paymentMethodsDisposable: Disposable? = null

    override fun trackEvent(event: String) {
        evrivelAnalyticsTracker.trackEvrivelEvent(event)
    }

    override fun trackEventParams(event: String, params: Map<String, Any>) {
        evrivelAnalyticsTracker.trackEvrivelEvent(event, params)
    }

    override fun clearTrackEnterEvent() {
        mainScreenTracked = false
    }

    override fun trackSuccessEnterEvent() {
        if (!mainScreenTracked) {
            evrivelAnalyticsTracker.trackEvrivelEvent("Main Screen", mapOf("CityID" to userSection.getUserCityIdValue()))

            mainScreenTracked = true
        }
    }

    override fun trackCreateOrderEvent(paymentId: String) {
        trackRideForPayment(paymentId)
    }

    override fun clearData() {
        paymentMethodsDisposable?.dispose()

        super.clearData()
    }

    private fun trackRideForPayment(paymentId: String) {
        // A second call that comes before the first request succeeds cancels the first, so only
        // one Request a Ride event results from the pair.
        paymentMethodsDisposable?.dispose()
        paymentMethodsDisposable = paymentSection.getPaymentMethods()
            .doOnSuccess { response ->
                val paymentMethod = response.paymentMethods.firstOrNull { it.id == paymentId }
                // Request a Ride is sent whether or not a method with paymentId is found; a failed
                // request only logs its message.
                paymentMethod?.let {
                    trackRequestRide()
                } ?: trackRequestRide()
            }
            .subscribe(NoOpEvrivelPaymentMethodsConsumer, Consumer { log(it.localizedMessage) })
    }

    private fun trackRequestRide() {
        evrivelAnalyticsTracker.trackEvrivelEvent("Request a Ride")
    }
}
