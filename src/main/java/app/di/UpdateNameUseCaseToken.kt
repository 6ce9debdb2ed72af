package app.di

import di.core.TypeToken
import usecase.UpdateNameUseCase

/**
 * Type key for the UpdateNameUseCase binding.
 */
class UpdateNameUseCaseToken : TypeToken<UpdateNameUseCase>()
