package app.di

import app.usecases.order.ConditionsEstimateUseCase
import di.core.e0_2

/**
 * Carries ConditionsEstimateUseCase, the type that ProviderB builds.
 */
class TypeTokenC : e0_2<ConditionsEstimateUseCase>()
