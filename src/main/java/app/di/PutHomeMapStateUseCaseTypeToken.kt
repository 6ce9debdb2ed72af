package app.di

import app.home.map.PutHomeMapStateUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is PutHomeMapStateUseCase.
 */
class PutHomeMapStateUseCaseTypeToken : TypeToken<PutHomeMapStateUseCase>()
