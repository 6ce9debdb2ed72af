/*
 * Carries MapEventTracker, the type ProviderAe builds on every call.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class TypeTokenBe : TypeReference<MapEventTracker>()
