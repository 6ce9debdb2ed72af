package app.di

import di.core.e0_2
import app.usecases.order.ConditionsEstimateUseCase

/**
 * Key type token for the ConditionsEstimateUseCase binding in this module.
 */
internal class ConditionsEstimateUseCaseTypeToken : e0_2<ConditionsEstimateUseCase>()
