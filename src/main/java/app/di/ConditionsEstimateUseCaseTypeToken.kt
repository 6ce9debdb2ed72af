/*
 * Subclassing TypeReference captures ConditionsEstimateUseCase as a runtime Kodein binding key.
 */
package app.di

import org.kodein.di.TypeReference
import app.usecases.order.ConditionsEstimateUseCase

internal class ConditionsEstimateUseCaseTypeToken : TypeReference<ConditionsEstimateUseCase>()
