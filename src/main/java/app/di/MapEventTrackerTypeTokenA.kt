/*
 * First of two Kodein tokens for MapEventTracker, identical except for class name.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class MapEventTrackerTypeTokenA : TypeReference<MapEventTracker>()
