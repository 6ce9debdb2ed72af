package app.di

import org.kodein.di.TypeReference
import app.user.sections.GetCachedCityUseCase

/**
 * Key type token for the GetCachedCityUseCase binding in this module.
 */
internal class UserCardProviderTypeToken : TypeReference<GetCachedCityUseCase>()
