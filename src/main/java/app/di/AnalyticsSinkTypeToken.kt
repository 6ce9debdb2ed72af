package app.di

import app.analytics.AnalyticsSink
import di.core.TypeToken

/**
 * Keeps the AnalyticsSink type at runtime for container lookup.
 */
class AnalyticsSinkTypeToken : TypeToken<AnalyticsSink>()
