package app.di

import app.geo2.GetCityByIdUseCase
import di.core.TypeToken

/**
 * Type key for resolving GetCityByIdUseCase from the container.
 */
class ProviderTypeToken24 : TypeToken<GetCityByIdUseCase>()
