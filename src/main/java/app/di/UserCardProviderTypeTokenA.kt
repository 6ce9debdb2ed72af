package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * First of three tokens naming GetCachedCityUseCase, told apart only by class.
 */
class UserCardProviderTypeTokenA : TypeReference<GetCachedCityUseCase>()
