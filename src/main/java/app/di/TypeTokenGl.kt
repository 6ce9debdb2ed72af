/*
 * Captures GrowthPriceAnalytics as a reusable Kodein type token for binding lookup.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthPriceAnalytics

class TypeTokenGl : TypeReference<GrowthPriceAnalytics>()
