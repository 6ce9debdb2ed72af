/*
 * Carries CurfewPseudopushUseCase, the type ProviderBl builds; TypeTokenAy carries it too.
 */
package app.di

import growth.analytics.CurfewPseudopushUseCase
import org.kodein.di.TypeReference

class TypeTokenAl : TypeReference<CurfewPseudopushUseCase>()
