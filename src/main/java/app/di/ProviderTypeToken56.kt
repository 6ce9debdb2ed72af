/*
 * Type token for ChangeCityUseCase, the type that ProviderDefinition10 produces.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.ChangeCityUseCase

class ProviderTypeToken56 : TypeReference<ChangeCityUseCase>()
