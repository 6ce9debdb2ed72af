package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * Second token for MapEventTracker, identical in type to MapEventTrackerTypeTokenA.
 */
class MapEventTrackerTypeTokenB : TypeToken<MapEventTracker>()
