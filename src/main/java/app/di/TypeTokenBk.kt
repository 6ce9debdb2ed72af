package app.di

import app.geo2.GetAddressesNearestUseCase
import di.core.e0_2

/**
 * Carries GetAddressesNearestUseCase, the type that ProviderAk builds.
 */
class TypeTokenBk : e0_2<GetAddressesNearestUseCase>()
