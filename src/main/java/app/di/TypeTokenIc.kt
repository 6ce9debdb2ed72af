/*
 * Captures ShouldRateOrderUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.usecases.order.ShouldRateOrderUseCase
import org.kodein.di.TypeReference

class TypeTokenIc : TypeReference<ShouldRateOrderUseCase>()
