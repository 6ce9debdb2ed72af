package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps ClearRelatedUserDataUseCase as its superclass type argument.
 */
public class ClearRelatedUserDataUseCaseTypeToken : TypeToken<ClearRelatedUserDataUseCase>()
