package app.analytics5

import app.payment.model.AppRepository

class MapEventTracker(private val section: AppRepository.Analytics) {

    fun track(event: String, paramsList: Map<String, Any>) {
        send(Param(event, paramsList))
    }

    fun send(params: Param) {
        // The map is handed to the analytics section as given, with no filtering or copying here.
        section.trackEvent(params.event, params.paramsList)
    }

    data class Param(val event: String, val paramsList: Map<String, Any>)
}
