/*
 * A second token that yields the same EventTracker runtime type as EventTrackerTypeToken.
 */
package app.di

import app.analytics2.EventTracker
import org.kodein.di.TypeReference

class EventTrackerTypeTokenAlt : TypeReference<EventTracker>()
