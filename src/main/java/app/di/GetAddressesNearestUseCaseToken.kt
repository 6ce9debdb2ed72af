package app.di

import app.geo2.GetAddressesNearestUseCase
import di.core.TypeToken

/**
 * Type key passed as the second edit route point argument.
 */
class GetAddressesNearestUseCaseToken : TypeToken<GetAddressesNearestUseCase>()
