package app.di

import app.usecases.order.ShouldRateOrderUseCase
import di.core.TypeToken

/**
 * Type key for resolving a ShouldRateOrderUseCase from the injector.
 */
internal class DependencyTypeTokenZ : TypeToken<ShouldRateOrderUseCase>()
