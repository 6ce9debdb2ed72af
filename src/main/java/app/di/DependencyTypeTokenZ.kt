/*
 * Type key for resolving a ShouldRateOrderUseCase from the injector.
 */
package app.di

import app.usecases.order.ShouldRateOrderUseCase
import org.kodein.di.TypeReference

internal class DependencyTypeTokenZ : TypeReference<ShouldRateOrderUseCase>()
