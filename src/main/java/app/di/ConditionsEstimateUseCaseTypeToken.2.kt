package app.di

import app.usecases.order.ConditionsEstimateUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is ConditionsEstimateUseCase.
 */
class ConditionsEstimateUseCaseTypeToken : TypeToken<ConditionsEstimateUseCase>()
