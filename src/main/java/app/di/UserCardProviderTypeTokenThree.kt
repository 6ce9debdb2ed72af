package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * A third token class for the same GetCachedCityUseCase type.
 */
class UserCardProviderTypeTokenThree : TypeReference<GetCachedCityUseCase>()
