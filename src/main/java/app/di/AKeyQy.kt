package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Type key for GetCachedCityUseCase; GrowthDriverSearchAnalytics gets its first argument through it.
 */
internal class AKeyQy : TypeReference<GetCachedCityUseCase>()
