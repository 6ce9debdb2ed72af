package app.di

import app.analytics2.EventTracker
import di.core.TypeToken

/**
 * Describes the same EventTracker type as EventTrackerTypeToken.
 */
class EventTrackerTypeTokenAlt : TypeToken<EventTracker>()
