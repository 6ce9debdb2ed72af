package app.di

import app.analytics4.AnalyticsTracker
import di.core.TypeToken

/**
 * Type key for resolving an AnalyticsTracker from the injector.
 */
internal class DependencyTypeTokenO : TypeToken<AnalyticsTracker>()
