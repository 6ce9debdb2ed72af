package ua.com.renritra.screen.flow.autocomplete

import org.kodein.di.TypeReference
import user.GetCachedCityUseCase

internal class GetCachedCityUseCaseTypeToken : TypeReference<GetCachedCityUseCase>()
