/*
 * Carries GetUserCityUseCase as a superclass type argument kept at runtime.
 */
package app.di

import app.geo2.GetUserCityUseCase
import org.kodein.di.TypeReference

class TypeTokenC8 : TypeReference<GetUserCityUseCase>()
