package app.di

import app.usecases.order.RoutesEstimateUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping RoutesEstimateUseCase in the signature as a lookup key.
 */
internal class TypeKeyRoutesEstimateUseCase : TypeToken<RoutesEstimateUseCase>()
