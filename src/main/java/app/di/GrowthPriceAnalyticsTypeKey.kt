/*
 * Captures the GrowthPriceAnalytics type as a Kodein generic type reference.
 */
package app.di

import growth.analytics.GrowthPriceAnalytics
import org.kodein.di.TypeReference

class GrowthPriceAnalyticsTypeKey : TypeReference<GrowthPriceAnalytics>()
