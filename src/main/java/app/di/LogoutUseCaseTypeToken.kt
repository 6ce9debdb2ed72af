package app.di

import app.usecase2.LogoutUseCase
import di.core.TypeToken

/**
 * Type key for LogoutUseCase, built by ProvideLogoutUseCase.
 */
class LogoutUseCaseTypeToken : TypeToken<LogoutUseCase>()
