package app.di

import app.geo2.GetNearbyDriversUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is GetNearbyDriversUseCase.
 */
class GetNearbyDriversUseCaseTypeToken : TypeToken<GetNearbyDriversUseCase>()
