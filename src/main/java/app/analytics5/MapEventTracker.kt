/*
 * Reports named analytics events with a map of parameters to the wrapped section; track bundles
 * its arguments into MapParams, and send unpacks them.
 */
package app.analytics5

import app.payment.model.AppRepository

class MapEventTracker(private val section: AppRepository.Analytics) {

    fun track(event: String, paramsList: Map<String, Any>) {
        send(MapParams(event, paramsList))
    }

    /**
     * Reports the event with an empty parameter map.
     */
    fun execute(event: String) = track(event, emptyMap())

    fun send(params: MapParams) {
        section.trackEvent(params.event, params.paramsList)
    }

    data class MapParams(val event: String, val paramsList: Map<String, Any>)
}
