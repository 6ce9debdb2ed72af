/*
 * Reports analytics events that carry exactly one string property; track bundles the event, key
 * and value into Param, and send forwards them to the section.
 */
package app.analytics5

import app.payment.model.AppRepository

class PropertyEventTracker(private val section: AppRepository.Analytics) {

    fun track(event: String, propertyKey: String, propertyValue: String) {
        send(Param(event, propertyKey, propertyValue))
    }

    fun send(params: Param) {
        // The single key and value become a one-entry map, e.g. ("plan", "pro") becomes
        // {plan=pro}.
        section.trackEvent(params.event, mapOf(params.propertyKey to params.propertyValue))
    }

    data class Param(val event: String,
                     val propertyKey: String,
                     val propertyValue: String)
}
