package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Type key for resolving a GetCachedCityUseCase from the injector.
 */
internal class DependencyTypeTokenV : TypeReference<GetCachedCityUseCase>()
