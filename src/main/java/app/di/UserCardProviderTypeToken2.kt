/*
 * Captures GetCachedCityUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

public class UserCardProviderTypeToken2 : TypeReference<GetCachedCityUseCase>()
