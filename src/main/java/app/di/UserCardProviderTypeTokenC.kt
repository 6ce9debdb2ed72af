package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Third token naming GetCachedCityUseCase; same type as tokens A and B.
 */
class UserCardProviderTypeTokenC : TypeReference<GetCachedCityUseCase>()
