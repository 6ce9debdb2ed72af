package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * Type key for the MapEventTracker binding.
 */
class MapEventTrackerToken : TypeToken<MapEventTracker>()
