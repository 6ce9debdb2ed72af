/*
 * Type key for resolving a MapEventTracker from the injector.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

internal class DependencyTypeTokenAC : TypeReference<MapEventTracker>()
