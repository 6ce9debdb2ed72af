package app.di

import app.usecase2.ConfirmCodeUseCase
import di.core.TypeToken

/**
 * Type key for the ConfirmCodeUseCase binding.
 */
class ConfirmCodeUseCaseToken : TypeToken<ConfirmCodeUseCase>()
