package app.di

import di.core.TypeToken
import usecase.ChangeCityUseCase

/**
 * Type key for ChangeCityUseCase, built by ProviderDefinition10.
 */
class ProviderTypeToken56 : TypeToken<ChangeCityUseCase>()
