/*
 * Buffers events in storage, and on each tick starts the use case that sends the stored bundle to
 * the server, subscribing without observing the result.
 */
package ua.com.evrivel.analytics

import ua.com.evrivel.analytics.model.InternalEvent
import ua.com.evrivel.analytics.storage.EventStorage
import ua.com.evrivel.analytics.usecases.SendEventsBundleToServerUseCase

private const val STORED_EVENTS_LIMIT = 500

internal class EventSender(
    private val sendEventsUseCase: SendEventsBundleToServerUseCase,
    private val eventStorage: EventStorage
) {

    fun send(internalEvent: InternalEvent) {
        val all = eventStorage.getStoredEvents()
        // Drop the whole backlog once it grows past the limit
        if (all.size > STORED_EVENTS_LIMIT) {
            // With 501 stored, storage empties and then holds only the new event; with exactly 500
            // stored, nothing is dropped and it holds 501.
            eventStorage.removeStoredEvents(all)
        }
        eventStorage.store(internalEvent)
    }

    fun tick() {
        sendEventsUseCase.send().subscribe()
    }
}
