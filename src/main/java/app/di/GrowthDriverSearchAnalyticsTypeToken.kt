/*
 * Keeps GrowthDriverSearchAnalytics's generic type at runtime for Kodein container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthDriverSearchAnalytics

class GrowthDriverSearchAnalyticsTypeToken : TypeReference<GrowthDriverSearchAnalytics>()
