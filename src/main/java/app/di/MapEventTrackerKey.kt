package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * Type key for MapEventTracker, with the same type as MapEventTrackerTypeKey.
 */
class MapEventTrackerKey : TypeToken<MapEventTracker>()
