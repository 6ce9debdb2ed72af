package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

/**
 * Carries GetCachedCityUseCase, the same type argument as TypeTokenBx.
 */
class TypeTokenB4 : TypeReference<GetCachedCityUseCase>()
