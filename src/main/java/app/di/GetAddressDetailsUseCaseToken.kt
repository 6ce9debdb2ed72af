package app.di

import app.geo2.GetAddressDetailsUseCase
import di.core.TypeToken

/**
 * Key RideAddressResolverProvider uses to resolve getAddressDetailsUseCase.
 */
class GetAddressDetailsUseCaseToken : TypeToken<GetAddressDetailsUseCase>()
