/*
 * Captures GrowthFinalPriceAnalytics, the type that ProviderBindingFm builds.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthFinalPriceAnalytics

internal class TypeTokenEm : TypeReference<GrowthFinalPriceAnalytics>()
