package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Type token for GetCachedCityUseCase; AddressTypeToken names the same type.
 */
class LocationTypeToken2 : TypeReference<GetCachedCityUseCase>()
