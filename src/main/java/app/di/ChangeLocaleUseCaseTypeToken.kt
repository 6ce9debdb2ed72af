package app.di

import app.settings.ChangeLocaleUseCase
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps ChangeLocaleUseCase as its superclass type argument.
 */
public class ChangeLocaleUseCaseTypeToken : TypeToken<ChangeLocaleUseCase>()
