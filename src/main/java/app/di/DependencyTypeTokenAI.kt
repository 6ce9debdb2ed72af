/*
 * Type key for resolving a ScreenTracker from the injector.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

internal class DependencyTypeTokenAI : TypeReference<ScreenTracker>()
