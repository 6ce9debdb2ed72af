package app.di

import app.usecases.order.RoutesEstimateUseCase
import di.core.TypeToken

/**
 * Captures RoutesEstimateUseCase as a container lookup key via a generic subclass.
 */
class RoutesEstimateUseCaseTypeToken : TypeToken<RoutesEstimateUseCase>()
