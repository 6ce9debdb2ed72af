package app.di

import app.geo2.GetCityByIdUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type key for GetCityByIdUseCase, made by subclassing TypeReference.
 */
class GetCityByIdUseCaseTypeToken : TypeReference<GetCityByIdUseCase>()
