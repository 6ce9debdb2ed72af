/*
 * Carries ConditionsEstimateUseCase, the type ProviderB builds from an order section.
 */
package app.di

import app.usecases.order.ConditionsEstimateUseCase
import org.kodein.di.TypeReference

class TypeTokenC : TypeReference<ConditionsEstimateUseCase>()
