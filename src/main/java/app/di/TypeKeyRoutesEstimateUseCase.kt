/*
 * Type key for RoutesEstimateUseCase, held in the generic supertype.
 */
package app.di

import app.usecases.order.RoutesEstimateUseCase
import org.kodein.di.TypeReference

internal class TypeKeyRoutesEstimateUseCase : TypeReference<RoutesEstimateUseCase>()
