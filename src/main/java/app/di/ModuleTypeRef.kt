package app.di

import app.user.sections.GetCachedCityUseCase
import org.kodein.di.TypeReference

// Type token for GetCachedCityUseCase.
class ModuleTypeRef : TypeReference<GetCachedCityUseCase>()
