package app.di

import app.geo2.GetNearbyDriversUseCase
import di.core.TypeToken

/**
 * Type key for the use case that ProvideGetNearbyDriversUseCase constructs.
 */
class GetNearbyDriversUseCaseTypeToken : TypeToken<GetNearbyDriversUseCase>()
