/*
 * Forwards analytics events received through the TypedListener callbacks to one EvrivelAnalytics
 * instance created with each tracker. onValue logs the event, turns numeric property values into
 * strings and sends them as custom properties, while onPending sends only the event name.
 * onSuccess writes the user id onto that same instance. Base URL and client type are read or set
 * directly on it.
 */
package analytics2

import android.content.Context
import android.content.pm.PackageManager

import app.analytics.TypedListener

import logging.Logger2

import ua.com.evrivel.analytics.EventBuilder

import ua.com.evrivel.analytics.EvrivelAnalytics

class AnalyticsTracker @Throws(PackageManager.NameNotFoundException::class) constructor(
    context: Context,
    oaUID: String,
    deviceId: String
) : TypedListener<Map<String, Any>> {

    /**
     * The last argument is always false, because the two compared strings are equal.
     */
    private val evrivelAnalytics = EvrivelAnalytics(
        context,
        oaUID,
        deviceId,
        "Rider",
        null,
        "release".equals("release", ignoreCase = true).not()
    )

    private fun addProperties(
        builder: EventBuilder,
        map: Map<String, Any>
    ): EventBuilder {
        // Each value goes through toString, so a property value of 3 is sent as "3".
        map.forEach {
            builder.setCustomProperty(it.key, it.value.toString())
        }
        return builder
    }

    // Numeric values are sent as strings
    private fun convertProperties(map: Map<String, Any>): Map<String, Any> =
        map.map { (key, value) ->
            key to (if (value is Number) value.toString() else value)
        }.toMap()

    private fun sendEvent(event: String) {
        evrivelAnalytics.track(
            EventBuilder()
                .setEventName(event)
                .build()
        )
    }

    private fun sendEventWithProperties(
        event: String,
        eventProperties: Map<String, Any>
    ) {
        val builder = EventBuilder()
            .setEventName(event)
        evrivelAnalytics.track(addProperties(builder, eventProperties).build())
    }

    override fun onValue(event: String, properties: Map<String, Any>) {
        Logger2.log("=== RIDEHUB ANALYTICS === \n Event = $event, eventProperties = $properties")
        sendEventWithProperties(event, convertProperties(properties))
    }

    override fun onPending(event: String) {
        Logger2.log("=== RIDEHUB ANALYTICS === \n Event = $event")
        sendEvent(event)
    }

    fun getBaseUrl(): String = evrivelAnalytics.baseUrl

    fun setClientType(clientType: String) {
        evrivelAnalytics.clientType = clientType
    }

    fun setBaseUrl(url: String) {
        evrivelAnalytics.baseUrl = url
    }

    /**
     * The id, null included, is written straight into the analytics instance's userId.
     */
    override fun onSuccess(id: String?) {
        evrivelAnalytics.userId = id
    }
}
