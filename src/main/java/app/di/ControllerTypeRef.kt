package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

// Type token for MapEventTracker.
class ControllerTypeRef : TypeReference<MapEventTracker>()
