/*
 * Sends named events, with or without properties, to an analytics client built once per instance,
 * and screen tracking is accepted but does nothing. Session id, user id and base URL live in that
 * client and can be changed at any time after construction.
 */
package ua.com.renritra.data.analytics

import android.content.Context
import timber.log.Timber
import ua.com.evrivel.analytics.EventBuilder
import ua.com.evrivel.analytics.EvrivelAnalytics

/**
 * Wraps EvrivelAnalytics as the "Rider" app. The session id given here can be replaced later through
 * updateSessionId.
 */
class EvrivelAnalyticsProvider(context: Context, oaUID: String, deviceId: String, sessionId: String) : AnalyticsProvider<Map<String, Any>> {

    /**
     * The sixth argument compares the literal "release" with itself ignoring case and negates the
     * result, so it is always false.
     */
    private val analytics = EvrivelAnalytics(
            context,
            oaUID,
            deviceId,
            "Rider",
            null,
            "release".equals("release", true).not()
        )

    init {
        analytics.setSessionId(sessionId)
    }

    val currentUrl: String
        get() = analytics.baseUrl

    fun updateSessionId(sessionId: String) {
        analytics.setSessionId(sessionId)
    }

    fun updateUrl(url: String) {
        analytics.baseUrl = url
    }

    override fun updateUserId(userId: String?) {
        analytics.userId = userId
    }

    override fun trackEvent(event: String) {
        // Each call is logged at warning level through Timber before the event is sent.
        Timber.w("=== EVRIVEL ANALYTICS === \n Event = $event")
        sendEvent(event)
    }

    override fun trackEvent(event: String, properties: Map<String, Any>) {
        Timber.w("=== EVRIVEL ANALYTICS === \n Event = $event, eventProperties = $properties")
        sendEventWithProperties(event, properties)
    }

    override fun trackScreen(screen: String) {
        // screens are not reported
    }

    private fun sendEvent(eventName: String) {
        analytics.track(EventBuilder().setEventName(eventName).build())
    }

    private fun sendEventWithProperties(eventName: String, map: Map<String, Any>) {
        val eventBuilder = EventBuilder().setEventName(eventName)
        addCustomProperties(eventBuilder, map).build().let { analytics.track(it) }
    }

    private fun addCustomProperties(
        eventBuilder: EventBuilder,
        map: Map<String, Any>
    ): EventBuilder =
        eventBuilder.apply {
            // Every value is turned into text with toString, so an Int 5 is sent as "5", and
            // unlike the JSON and Bundle helpers no value type is dropped.
            map.entries.forEach { setCustomProperty(it.key, it.value.toString()) }
        }
}
