/*
 * Collects an event name and string properties through setters that each return the same builder
 * for chaining, then packages both into a UserEvent.
 */
package ua.com.evrivel.analytics

import ua.com.evrivel.analytics.model.UserEvent

class EventBuilder {
    private val customProperties: MutableMap<String, String> = mutableMapOf()

    private var eventName: String = "Unknown event"

    fun build(): UserEvent = UserEvent(eventName, customProperties)

    fun setCustomProperty(key: String, value: String): EventBuilder {
        // A repeated key replaces the earlier value.
        customProperties[key] = value
        return this
    }

    fun setEventName(name: String): EventBuilder {
        this.eventName = name
        return this
    }
}
