package app.di

import app.geo2.GetAddressesNearestUseCase
import di.core.e0_2

/**
 * Fixes GetAddressesNearestUseCase as the generic argument so it stays readable at runtime.
 */
class GetAddressesNearestUseCaseTypeToken : e0_2<GetAddressesNearestUseCase>()
