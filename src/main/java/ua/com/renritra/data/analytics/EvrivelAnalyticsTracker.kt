/*
 * Reads or replaces the analytics base URL and sends named events, optionally with properties.
 */
package ua.com.renritra.data.analytics

interface EvrivelAnalyticsTracker {

    val currentUrl: String?

    fun setUrl(url: String)

    fun trackEvrivelEvent(event: String)

    fun trackEvrivelEvent(event: String, properties: Map<String, Any>)

}
