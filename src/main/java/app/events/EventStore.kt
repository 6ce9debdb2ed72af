package app.events

import analytics.InternalEvent

/**
 * The app's internal events kept until they are sent: added one by one, read back as a list and
 * removed once handled.
 */
interface EventStore {
    fun addEvent(event: InternalEvent)

    val eventsCache: MutableList<InternalEvent>

    fun removeEvents(events: MutableList<InternalEvent>)
}
