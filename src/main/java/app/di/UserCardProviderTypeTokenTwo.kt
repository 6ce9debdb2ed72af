/*
 * Kodein type token capturing the GetCachedCityUseCase type for binding lookups.
 */
package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

class UserCardProviderTypeTokenTwo : TypeReference<GetCachedCityUseCase>()
