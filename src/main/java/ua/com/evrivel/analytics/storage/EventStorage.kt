/*
 * Contract for a persistent event queue: snapshot, append one event, remove delivered events.
 */
package ua.com.evrivel.analytics.storage

import ua.com.evrivel.analytics.model.InternalEvent

internal interface EventStorage {

    fun getStoredEvents(): List<InternalEvent>

    fun removeStoredEvents(events: List<InternalEvent>)

    fun store(event: InternalEvent)
}
