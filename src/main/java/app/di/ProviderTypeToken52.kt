package app.di

import di.core.TypeToken
import usecase.LogoutUseCase

/**
 * Type key for LogoutUseCase, built by ProviderDefinition07.
 */
class ProviderTypeToken52 : TypeToken<LogoutUseCase>()
