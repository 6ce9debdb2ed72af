package app.di

import app.analytics5.MapEventTracker
import di.core.e0_2

/**
 * Fixes MapEventTracker as the generic argument so it stays readable at runtime.
 */
class MapEventTrackerTypeToken : e0_2<MapEventTracker>()
