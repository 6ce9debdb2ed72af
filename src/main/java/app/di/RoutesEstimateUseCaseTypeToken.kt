/*
 * Keeps RoutesEstimateUseCase's generic type at runtime for Kodein container lookups.
 */
package app.di

import app.usecases.order.RoutesEstimateUseCase
import org.kodein.di.TypeReference

class RoutesEstimateUseCaseTypeToken : TypeReference<RoutesEstimateUseCase>()
