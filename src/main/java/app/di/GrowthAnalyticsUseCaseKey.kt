package app.di

import di.core.TypeToken
import growth.analytics.GrowthAnalyticsUseCase

/**
 * Type key under which the injector resolves the GrowthAnalyticsUseCase binding.
 */
class GrowthAnalyticsUseCaseKey : TypeToken<GrowthAnalyticsUseCase>()
