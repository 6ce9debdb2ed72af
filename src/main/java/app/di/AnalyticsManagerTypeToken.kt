package app.di

import app.analytics3.AnalyticsManager
import di.core.TypeToken

/**
 * Keeps the AnalyticsManager type at runtime for container lookup.
 */
class AnalyticsManagerTypeToken : TypeToken<AnalyticsManager>()
