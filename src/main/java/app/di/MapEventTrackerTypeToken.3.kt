package app.di

import app.analytics5.MapEventTracker
import di.core.e0_2

/**
 * Type token used to look up the MapEventTracker binding.
 */
class MapEventTrackerTypeToken : e0_2<MapEventTracker>()
