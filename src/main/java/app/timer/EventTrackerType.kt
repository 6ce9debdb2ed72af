package app.timer

import app.analytics2.EventTracker
import org.kodein.di.TypeReference as TypeToken

/**
 * Type token that keeps the generic type EventTracker for dependency lookup.
 */
class EventTrackerType
    : TypeToken<EventTracker>()
