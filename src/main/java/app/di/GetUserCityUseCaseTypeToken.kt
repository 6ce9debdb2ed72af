package app.di

import app.geo2.GetUserCityUseCase
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps GetUserCityUseCase as its superclass type argument.
 */
public class GetUserCityUseCaseTypeToken : TypeToken<GetUserCityUseCase>()
