package app.di

import di.core.TypeToken
import usecase.LogoutUseCase

/**
 * Type key for resolving a LogoutUseCase from the injector.
 */
internal class DependencyTypeTokenK : TypeToken<LogoutUseCase>()
