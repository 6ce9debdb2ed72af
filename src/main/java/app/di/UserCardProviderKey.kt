package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Type key for GetCachedCityUseCase, with the same type as UserCardProviderTypeKey.
 */
class UserCardProviderKey : TypeReference<GetCachedCityUseCase>()
