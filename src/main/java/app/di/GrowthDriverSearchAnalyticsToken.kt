package app.di

import di.core.TypeToken
import growth.analytics.GrowthDriverSearchAnalytics

/**
 * Type key for the GrowthDriverSearchAnalytics binding.
 */
class GrowthDriverSearchAnalyticsToken : TypeToken<GrowthDriverSearchAnalytics>()
