package app.di

import di.core.TypeToken
import location.PutUserLocationUseCase

/**
 * A subclass of TypeToken keeps PutUserLocationUseCase as its superclass type argument.
 */
public class PutUserLocationUseCaseTypeToken : TypeToken<PutUserLocationUseCase>()
