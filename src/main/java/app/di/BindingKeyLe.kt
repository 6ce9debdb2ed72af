package app.di

import app.geo2.GetUserCityUseCase
import org.kodein.di.TypeReference

/**
 * Type token for [GetUserCityUseCase].
 **/
class BindingKeyLe : TypeReference<GetUserCityUseCase>()
