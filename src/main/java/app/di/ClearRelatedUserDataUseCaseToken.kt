package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import di.core.TypeToken

/**
 * Type key passed as the sixteenth main activity view model argument.
 */
class ClearRelatedUserDataUseCaseToken : TypeToken<ClearRelatedUserDataUseCase>()
