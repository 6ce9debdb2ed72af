/*
 * Second Kodein token for MapEventTracker, the same type as token A.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class MapEventTrackerTypeTokenB : TypeReference<MapEventTracker>()
