/*
 * Turns repository callbacks into analytics events: bare names go through onPending, and names
 * with a parameter map go through onValue. Each method that returns a Completable wraps its send
 * in Completable.create, so nothing is sent until subscription and every subscription sends again.
 * The other methods send at once.
 */
package app.tracking

import app.analytics.TypedListener
import app.error2.ErrorReporter
import app.geo.BaseSection
import app.payment.model.AppRepository
import app.repository.AppDependencies
import io.reactivex.rxjava3.core.Completable

/**
 * Tracks analytics events, most of them deferred into [Completable]s.
 */
class AnalyticsPresenter(
    repositoryProvider: AppDependencies,
    private val analyticsProvider: TypedListener<Map<String, Any?>>,
    private val evrivelLog: ErrorReporter
) : BaseSection(repositoryProvider), AppRepository.BonusRepository {

    /**
     * Only when local reports a corporate session, the session is cleared first and then "App
     * Install" is recorded; otherwise nothing is sent.
     */
    override fun refreshBonus() {
        if (local.isCorporate()) {
            local.clearSession()
            trackEvent2("App Install")
        }
    }

    private fun trackEvent2(event: String) {
        analyticsProvider.onPending(event)
    }

    override fun fetchSection(orderState: String): Completable {
        // The event is sent only on subscription, once per subscriber. The emitter completes
        // once the event is sent.
        return Completable.create {
            // If the provider throws, Completable.create delivers the exception as onError and
            // onComplete is never reached.
            trackMinimizeOrder(orderState)
            it.onComplete()
        }
    }

    private fun trackMinimizeOrder(orderState: String) {
        val params = mapOf("Order State" to orderState)
        analyticsProvider.onValue("Minimize Order", params)
    }

    /**
     * Uses the same deferred pattern and sends "Price Changed" with the amount as a Double under
     * "Amount".
     */
    override fun sectionDistance(amount: Double): Completable {
        return Completable.create {
            trackPriceChanged(amount)
            it.onComplete()
        }
    }

    private fun trackPriceChanged(amount: Double) {
        val params = mapOf("Amount" to amount)
        analyticsProvider.onValue("Price Changed", params)
    }

    /**
     * Deferred form of trackEvent2. Like the other async methods, it sends on subscription and
     * then signals completion.
     */
    override fun sendParam(event: String): Completable {
        return Completable.create {
            trackEvent2(event)
            it.onComplete()
        }
    }

    /**
     * Sends "Request Ride" immediately, without a Completable.
     */
    override fun dismiss() {
        trackEvent2("Request Ride")
    }

    /**
     * event is the event name itself, so sendEvent("Open", "menu", "tap") sends "Open" with
     * {Source=menu, Type=tap}.
     */
    override fun sendEvent(event: String, source: String, type: String): Completable {
        return Completable.create {
            trackSourcedEvent(event, source, type)
            it.onComplete()
        }
    }

    private fun trackSourcedEvent(event: String, source: String, type: String) {
        val params = mapOf(
            "Source" to source,
            "Type" to type
        )
        analyticsProvider.onValue(event, params)
    }

    /**
     * The id goes under the lowercase key "client_id", unlike the capitalized keys used elsewhere.
     */
    override fun sectionText(clientId: String): Completable {
        return Completable.create {
            trackActionDeepLink(clientId)
            it.onComplete()
        }
    }

    private fun trackActionDeepLink(clientId: String) {
        val params = mapOf("client_id" to clientId)
        analyticsProvider.onValue("Action Deep Link", params)
    }
}
