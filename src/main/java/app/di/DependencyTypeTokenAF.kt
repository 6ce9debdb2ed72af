package app.di

import app.analytics5.MapEventTracker
import di.core.TypeToken

/**
 * Same MapEventTracker type as DependencyTypeTokenAC, under a separate key class.
 */
internal class DependencyTypeTokenAF : TypeToken<MapEventTracker>()
