package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

// Type token for MapEventTracker.
class ControllerTypeRef : TypeToken<MapEventTracker?>()
