package app.di

import di.core.TypeToken
import usecase.UpdateNameUseCase

/**
 * Captures UpdateNameUseCase as a container lookup key via a generic subclass.
 */
class UpdateNameUseCaseTypeToken : TypeToken<UpdateNameUseCase>()
