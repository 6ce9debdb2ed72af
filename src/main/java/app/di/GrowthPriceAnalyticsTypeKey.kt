package app.di

import growth.analytics.GrowthPriceAnalytics
import di.core.TypeToken

/**
 * Injection key under which GrowthPriceAnalytics is bound and looked up.
 */
class GrowthPriceAnalyticsTypeKey : TypeToken<GrowthPriceAnalytics>()
