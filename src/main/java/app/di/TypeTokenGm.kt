/*
 * Captures GrowthFinalPriceAnalytics as a reusable Kodein type token for binding lookup.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthFinalPriceAnalytics

class TypeTokenGm : TypeReference<GrowthFinalPriceAnalytics>()
