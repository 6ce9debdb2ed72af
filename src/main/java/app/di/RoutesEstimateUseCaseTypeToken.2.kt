package app.di

import app.usecases.order.RoutesEstimateUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is RoutesEstimateUseCase.
 */
class RoutesEstimateUseCaseTypeToken : TypeToken<RoutesEstimateUseCase>()
