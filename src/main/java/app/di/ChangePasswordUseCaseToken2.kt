package app.di

import app.usecase.ChangePasswordUseCase
import di.core.TypeToken

/**
 * Same type as ChangePasswordUseCaseToken, so both look up one binding.
 */
internal class ChangePasswordUseCaseToken2 : TypeToken<ChangePasswordUseCase>()
