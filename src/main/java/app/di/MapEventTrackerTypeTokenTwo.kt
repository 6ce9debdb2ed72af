package app.di

import app.analytics5.MapEventTracker
import di.core.e0_2

/**
 * A separate token class for the same MapEventTracker type.
 */
class MapEventTrackerTypeTokenTwo : e0_2<MapEventTracker>()
