package app.di

import di.core.TypeToken
import growth.analytics.GrowthAnalyticsUseCase

/**
 * A subclass of TypeToken keeps GrowthAnalyticsUseCase as its superclass type argument.
 */
public class GrowthAnalyticsUseCaseTypeToken : TypeToken<GrowthAnalyticsUseCase>()
