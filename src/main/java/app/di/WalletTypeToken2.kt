package app.di

import app.geo2.GetEvacuationAddressesUseCase
import di.core.e0_2

/**
 * Type token naming GetEvacuationAddressesUseCase as the binding to resolve.
 */
class WalletTypeToken2 : e0_2<GetEvacuationAddressesUseCase>()
