package analytics

/**
 * The analytics that the screens report to: named events with their parameters, and screen views.
 */
interface IProxyAnalyticsProvider {

    fun track(eventName: String, params: Map<String, Any>)

    fun screen(screenName: String)
}
