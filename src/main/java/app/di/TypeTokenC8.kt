package app.di

import app.geo2.GetUserCityUseCase
import di.core.e0_2

/**
 * The subclass fixes GetUserCityUseCase as its superclass type argument.
 */
class TypeTokenC8 : e0_2<GetUserCityUseCase>()
