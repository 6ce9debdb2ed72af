/*
 * Captures the MapEventTracker type as a Kodein generic type reference.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class MapEventTrackerTypeKeyBeta : TypeReference<MapEventTracker>()
