package app.di

import di.core.TypeToken
import growth.analytics.GrowthDriverSearchAnalytics

/**
 * Captures GrowthDriverSearchAnalytics as a container lookup key via a generic subclass.
 */
class GrowthDriverSearchAnalyticsTypeToken : TypeToken<GrowthDriverSearchAnalytics>()
