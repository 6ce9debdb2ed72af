package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * Second MapEventTracker key, distinct from the Alpha key.
 */
class MapEventTrackerTypeKeyBeta : TypeToken<MapEventTracker>()
