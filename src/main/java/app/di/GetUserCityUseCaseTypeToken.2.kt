package app.di

import app.geo2.GetUserCityUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps GetUserCityUseCase as the reified type.
 */
class GetUserCityUseCaseTypeToken : TypeReference<GetUserCityUseCase>()
