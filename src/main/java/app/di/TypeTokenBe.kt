package app.di

import app.analytics5.MapEventTracker
import di.core.e0_2

/**
 * Carries MapEventTracker, the type that ProviderAe builds.
 */
class TypeTokenBe : e0_2<MapEventTracker>()
