package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * Type key for MapEventTracker, with the same type as MapEventTrackerKey.
 */
class MapEventTrackerTypeKey : TypeToken<MapEventTracker>()
