/*
 * Forwards session and screen analytics to evrivelAnalyticsTracker and adds a one-shot "Main
 * Screen" event guarded by screenShown. flush sends that event and sets the flag, and reset clears
 * it again. clearCache disposes any held subscription before the base class clears.
 */
package app.tracking

import app.analytics.AnalyticsSink
import app.geo.BaseSection
import app.payment.model.AppRepository
import app.payment.model.KeyValueProvider
import app.repository.AppDependencies
import io.reactivex.rxjava3.disposables.Disposable

class SessionTracker(
    repositoryProvider: AppDependencies,
    private val evrivelAnalyticsTracker: AnalyticsSink,
    private val userSection: AppRepository.RiderRepository,
    private val networkInfoAnalyticsProvider: KeyValueProvider
) : BaseSection(repositoryProvider), AppRepository.Analytics {

    private var disposable: Disposable? = null
    private var screenShown = false

    override fun clearCache() {
        disposable?.dispose()
        super.clearCache()
    }

    /**
     * Sends "Main Screen" once per showing; reset re-arms it. The network info pairs are
     * spread into the same map as CityID.
     */
    override fun flush() {
        if (!screenShown) {
            evrivelAnalyticsTracker.logEvent("Main Screen", mapOf("CityID" to userSection.getUserCityIdValue(), *networkInfoAnalyticsProvider.pairs))
            screenShown = true
        }
    }

    override fun reset() {
        screenShown = false
    }

    override fun logEvent(event: String, params: Map<String, *>) {
        evrivelAnalyticsTracker.logEvent(event, params)
    }

    /**
     * Sets the current screen name on the tracker instead of logging an event.
     */
    override fun trackScreen(event: String) {
        evrivelAnalyticsTracker.setScreenName(event)
    }

    /**
     * Identical to logEvent, so both paths reach the tracker unchanged.
     */
    override fun trackEvent(event: String, params: Map<String, *>) = logEvent(event, params)
}
