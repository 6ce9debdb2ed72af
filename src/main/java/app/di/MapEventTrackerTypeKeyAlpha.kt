package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * One of two MapEventTracker keys; each class is a distinct key.
 */
class MapEventTrackerTypeKeyAlpha : TypeToken<MapEventTracker>()
