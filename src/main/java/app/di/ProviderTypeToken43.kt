package app.di

import app.analytics4.AnalyticsTracker
import di.core.TypeToken

/**
 * Type key for resolving AnalyticsTracker from the container.
 */
class ProviderTypeToken43 : TypeToken<AnalyticsTracker>()
