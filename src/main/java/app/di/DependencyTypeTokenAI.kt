package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * Type key for resolving a ScreenTracker from the injector.
 */
internal class DependencyTypeTokenAI : TypeToken<ScreenTracker>()
