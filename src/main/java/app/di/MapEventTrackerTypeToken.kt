/*
 * Captures MapEventTracker as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class MapEventTrackerTypeToken : TypeReference<MapEventTracker>()
