package app.di

import di.core.TypeToken
import growth.analytics.GrowthFinalPriceAnalytics

/**
 * Type key for GrowthFinalPriceAnalytics, captured through the generic supertype argument.
 */
internal class TypeTokenEm : TypeToken<GrowthFinalPriceAnalytics>()
