package app.di

import app.usecase2.ResetPasswordUseCase
import di.core.TypeToken

/**
 * Type key for the ResetPasswordUseCase binding.
 */
class ResetPasswordUseCaseToken : TypeToken<ResetPasswordUseCase>()
