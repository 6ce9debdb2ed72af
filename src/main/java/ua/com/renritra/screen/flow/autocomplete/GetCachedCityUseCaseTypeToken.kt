/*
 * Fixes the type argument of TypeReference to GetCachedCityUseCase; adds no members.
 */
package ua.com.renritra.screen.flow.autocomplete

import org.kodein.di.TypeReference
import ua.com.renritra.domain.usecase.user.GetCachedCityUseCase

internal class GetCachedCityUseCaseTypeToken : TypeReference<GetCachedCityUseCase>()
