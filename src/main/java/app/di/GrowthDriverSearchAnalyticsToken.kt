/*
 * Kodein type token capturing GrowthDriverSearchAnalytics for lookup through TT().
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthDriverSearchAnalytics

class GrowthDriverSearchAnalyticsToken : TypeReference<GrowthDriverSearchAnalytics>()
