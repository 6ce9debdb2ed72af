/*
 * Runtime type token naming GetCityByIdUseCase for Kodein binding lookups.
 */
package app.di

import app.geo2.GetCityByIdUseCase
import org.kodein.di.TypeReference

class ProviderTypeToken24 : TypeReference<GetCityByIdUseCase>()
