package app.di

import app.analytics2.EventTracker
import di.core.TypeToken

/**
 * Keeps the EventTracker type at runtime for container lookup.
 */
class EventTrackerTypeToken : TypeToken<EventTracker>()
