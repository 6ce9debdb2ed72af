package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Second token naming GetCachedCityUseCase; same type as UserCardProviderTypeTokenA.
 */
class UserCardProviderTypeTokenB : TypeReference<GetCachedCityUseCase>()
