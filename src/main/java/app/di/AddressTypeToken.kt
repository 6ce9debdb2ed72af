package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Type token for GetCachedCityUseCase; LocationTypeToken2 names the same type.
 */
class AddressTypeToken : TypeReference<GetCachedCityUseCase>()
