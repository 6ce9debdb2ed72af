package app.di

import di.core.TypeToken
import growth.analytics.GrowthAnalyticsUseCase

/**
 * Type key for GrowthAnalyticsUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenEk : TypeToken<GrowthAnalyticsUseCase>()
