package ua.com.renritra.screen.flow.autocomplete

import di.core.e0_2
import user.GetCachedCityUseCase

internal class GetCachedCityUseCaseTypeToken : e0_2<GetCachedCityUseCase>()
