package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Type key for GetCachedCityUseCase, the same type that UserCardProviderKey names;
 * ActiveOrderChangeViewModelBinding uses this one.
 */
class UserCardProviderTypeKey : TypeReference<GetCachedCityUseCase>()
