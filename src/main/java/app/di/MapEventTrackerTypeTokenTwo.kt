/*
 * Captures the MapEventTracker type through TypeReference, giving the container a key to resolve
 * it.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class MapEventTrackerTypeTokenTwo : TypeReference<MapEventTracker>()
