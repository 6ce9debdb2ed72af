package app.di

import app.geo2.GetEvacuationAddressesUseCase
import di.core.e0_2

/**
 * Carries GetEvacuationAddressesUseCase, the type that ProviderC3 builds.
 */
class TypeTokenB3 : e0_2<GetEvacuationAddressesUseCase>()
