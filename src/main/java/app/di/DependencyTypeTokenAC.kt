package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * Type key for MapEventTracker; DependencyTypeTokenAF carries the same type.
 */
internal class DependencyTypeTokenAC : TypeToken<MapEventTracker>()
