/*
 * Kodein type token that keeps the generic type EventTracker for dependency lookup.
 */
package app.timer

import app.analytics2.EventTracker
import org.kodein.di.TypeReference

class EventTrackerType
    : TypeReference<EventTracker>()
