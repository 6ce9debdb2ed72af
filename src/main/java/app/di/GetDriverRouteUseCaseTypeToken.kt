package app.di

import app.geo2.GetDriverRouteUseCase
import di.core.e0_2

/**
 * Type token for looking up GetDriverRouteUseCase.
 */
class GetDriverRouteUseCaseTypeToken : e0_2<GetDriverRouteUseCase>()
