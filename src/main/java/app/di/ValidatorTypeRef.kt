package app.di

import app.usecase2.ConfirmCodeUseCase
import org.kodein.di.TypeReference

// Type token for ConfirmCodeUseCase.
class ValidatorTypeRef : TypeReference<ConfirmCodeUseCase>()
