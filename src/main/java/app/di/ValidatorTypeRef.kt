package app.di

import app.usecase2.ConfirmCodeUseCase
import di.core.TypeToken

// Type token for ConfirmCodeUseCase.
class ValidatorTypeRef : TypeToken<ConfirmCodeUseCase?>()
