/*
 * Contract for analytics backends, generic over the event-properties type, which is contravariant
 * (in T).
 */
package ua.com.renritra.data.analytics

interface AnalyticsProvider<in T> {

    fun updateUserId(userId: String?)

    fun trackEvent(event: String, properties: T)

    fun trackEvent(event: String)

    fun trackScreen(screen: String)

}
