package app.di

import app.geo2.GetUserCityUseCase
import di.core.e0_2

/**
 * Type token for [GetUserCityUseCase].
 **/
class BindingKeyLe : e0_2<GetUserCityUseCase>()
