package app.di

import di.core.TypeToken
import usecase.ChangeCityUseCase

/**
 * The subclass keeps ChangeCityUseCase in its generic superclass signature.
 */
class ChangeCityUseCaseTypeToken : TypeToken<ChangeCityUseCase>()
