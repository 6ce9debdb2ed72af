/*
 * Turns ride-ordering and app lifecycle actions into analytics events. Each public
 * AnalyticsSection method wraps a private track helper in a Completable; the helper sends a named
 * event with a small property map to analyticsProvider. For order creation, confirmation and
 * cancellation it also maps the order into an event model for definedEventsTracker. The mapped
 * events read the stored user's phone and the country info when they fire, and any mapping failure
 * goes through handleError.
 */
package ua.com.renritra.data.datasource.sections.analytics

import android.annotation.SuppressLint
import io.reactivex.Completable
import ua.com.renritra.data.analytics.Analytics
import ua.com.renritra.data.analytics.AnalyticsProvider
import ua.com.renritra.data.analytics.DefinedEventsTracker
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.datasource.sections.BaseRepository
import ua.com.renritra.data.models.mapper.AnalyticsEventOrderMapper
import ua.com.renritra.data.models.mapper.activeorder.ActiveOrderEventOrderMapper
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams

@Analytics
class AnalyticsRepository(
    repositoryProvider: RepositoryProvider,
    private val definedEventsTracker: DefinedEventsTracker,
    private val analyticsProvider: AnalyticsProvider<Map<String, Any>>,
    private val paymentSection: DataSource.PaymentSection,
    private val userDataSection: DataSource.UserDataSection,
    private val evrivelLog: EvrivelLog
) : BaseRepository(repositoryProvider), DataSource.AnalyticsSection {

    override fun firstLaunchEvent() {
        // The flag is set before tracking, so any later call sends no App Install event.
        if (local.isFirstLaunch()) {
            local.setFirstLaunch()

            trackEvent("App Install")
        }
    }

    /**
     * Completes as soon as the payment methods request starts, not when it returns; Create Order
     * Full is sent later from doOnSuccess. Completable.create reruns its body on each
     * subscription, so subscribing twice tracks twice.
     */
    override fun createOrderEvent(order: CreateOrderParams): Completable = Completable.create {
        trackCreateOrderPayment(order)
        it.onComplete()
    }

    override fun priceChangedEvent(amount: Double): Completable = Completable.create { trackPriceChanged(amount); it.onComplete() }

    override fun arrivalSelectedEvent(event: String, source: String, type: String): Completable = Completable.create {
        trackArrivalSelected(event, source, type)
        it.onComplete()
    }

    override fun minimizeOrderEvent(orderState: String): Completable = Completable.create {
        trackMinimizeOrder(orderState)
        it.onComplete()
    }

    override fun signEvent(event: String): Completable = Completable.create { trackEvent(event); it.onComplete() }

    override fun searchCanceledEvent(): Completable = Completable.create { trackEvent("Search Cancelled"); it.onComplete() }

    /**
     * An exception rethrown by handleError in a debug build is caught by Completable.create and
     * delivered to the subscriber as onError.
     */
    override fun driverFoundEvent(order: ActiveOrder): Completable = Completable.create { trackDriverFound(order); it.onComplete() }

    override fun orderCancelledEvent(order: ActiveOrder, reason: String): Completable = Completable.create {
        trackOrderCancelled(order, reason)
        it.onComplete()
    }

    override fun actionDeepLink(clientId: String): Completable = Completable.create { trackDeepLink(clientId); it.onComplete() }

    @SuppressLint("CheckResult")
    private fun trackCreateOrderPayment(order: CreateOrderParams) {
        // The returned Disposable is not kept. Any exception thrown inside doOnSuccess, including
        // first() on an empty list, reaches NoOpThrowableConsumer and is ignored.
        paymentSection.getPaymentMethods()
            .doOnSuccess { response ->
                // Falls back to the first payment method when the selected one is not found
                response.paymentMethods.firstOrNull { it.id == order.paymentMethod.paymentMethodId }
                    ?.let { paymentMethod ->
                        trackCreateOrder(order, paymentMethod.paymentType)
                    } ?: trackCreateOrder(order, response.paymentMethods.first().paymentType)
            }
            .subscribe(NoOpPaymentMethodsConsumer, NoOpThrowableConsumer)
    }

    private fun trackMinimizeOrder(orderState: String) {
        val props = mapOf("Order State" to orderState)
        analyticsProvider.trackEvent("Minimize Order", props)
    }

    /**
     * The result is the value of the try expression. A missing stored user makes the !! throw, and
     * that is caught below like any mapping failure.
     */
    private fun trackCreateOrder(params: CreateOrderParams, paymentType: String) = try {
        val analyticsOrder = AnalyticsEventOrderMapper(
            local.getUser()!!.phone,
            paymentType,
            userDataSection.getCountryInfo().currencyCode
        ).map(params)

        val props = mapOf(
            "Route Points" to analyticsOrder.routePoints,
            "Payment Type" to analyticsOrder.paymentType,
            "Who Rides" to analyticsOrder.evvaRia,
            "Entrance" to analyticsOrder.entrance,
            "Planned Trip" to analyticsOrder.plannedTrip,
            "Class" to analyticsOrder.classAuto,
            "Services" to analyticsOrder.services,
            "Comment" to analyticsOrder.comment,
            "Price Changed" to analyticsOrder.priceChanged,
            "Price Changed Amount" to analyticsOrder.priceChangeAmount
        )

        // The generic event goes out first; if this call throws, trackRequestOrder is skipped and
        // handleError runs.
        analyticsProvider.trackEvent("Create Order Full", props)
        definedEventsTracker.trackRequestOrder(analyticsOrder)
    } catch (e: Exception) {
        handleError(e)
    }

    private fun trackArrivalSelected(event: String, source: String, type: String) {
        val props = mapOf("Source" to source, "Type" to type)
        analyticsProvider.trackEvent(event, props)
    }

    private fun trackEvent(event: String) {
        analyticsProvider.trackEvent(event)
    }

    private fun trackDriverFound(order: ActiveOrder) {
        // Sent before the mapping, so it is recorded even when the mapping below fails.
        trackEvent("DriverLocation Found Show")

        try {
            definedEventsTracker.trackOrderConfirmed(ActiveOrderEventOrderMapper(countryInfo = userDataSection.getCountryInfo()).map(order))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun trackDeepLink(clientId: String) {
        val props = mapOf("Client ID" to clientId)
        analyticsProvider.trackEvent("Action Deep Link", props)
    }

    private fun trackOrderCancelled(order: ActiveOrder, reason: String) {
        val props = mapOf("Cancel Reason" to reason)
        // The plain event is sent before mapping, so a failure in the mapper or the defined
        // tracker does not stop it.
        analyticsProvider.trackEvent("Order Cancelled", props)

        try {
            definedEventsTracker.trackOrderCanceled(ActiveOrderEventOrderMapper(reason, userDataSection.getCountryInfo()).map(order))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun trackPriceChanged(amount: Double) {
        val props = mapOf("Amount" to amount)
        analyticsProvider.trackEvent("Price Changed", props)
    }

    /**
     * Logs every exception. In debug builds it rethrows, so mapping errors surface there instead
     * of being swallowed.
     */
    private fun handleError(e: Exception) {
        evrivelLog.log(e)

        if (appData.isDebug()) {
            throw e
        }
    }
}
