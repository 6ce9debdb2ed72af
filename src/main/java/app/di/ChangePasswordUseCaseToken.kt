package app.di

import app.usecase.ChangePasswordUseCase
import di.core.TypeToken

/**
 * Captures ChangePasswordUseCase as a reified type key for container lookups.
 */
internal class ChangePasswordUseCaseToken : TypeToken<ChangePasswordUseCase>()
