package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Empty subclass keeping GetCachedCityUseCase in the signature as a lookup key.
 */
internal class TypeKeyUserCardProvider : TypeReference<GetCachedCityUseCase>()
