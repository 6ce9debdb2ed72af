/*
 * Subclassing TypeReference keeps EventTracker as a runtime type for container lookups.
 */
package app.di

import app.analytics2.EventTracker
import org.kodein.di.TypeReference

class EventTrackerTypeToken : TypeReference<EventTracker>()
