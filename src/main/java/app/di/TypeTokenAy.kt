/*
 * Carries CurfewPseudopushUseCase, the same type argument as TypeTokenAl and ProviderBl's product.
 */
package app.di

import growth.analytics.CurfewPseudopushUseCase
import org.kodein.di.TypeReference

class TypeTokenAy : TypeReference<CurfewPseudopushUseCase>()
