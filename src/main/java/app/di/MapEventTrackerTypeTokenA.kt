package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * One of two tokens for MapEventTracker; MapEventTrackerTypeTokenB names the same type.
 */
class MapEventTrackerTypeTokenA : TypeToken<MapEventTracker>()
