package app.di

import app.geo2.GetCityByIdUseCase
import di.core.TypeToken

/**
 * Key for GetCityByIdUseCase in the di.core container.
 */
class GetCityByIdUseCaseTypeToken : TypeToken<GetCityByIdUseCase>()
