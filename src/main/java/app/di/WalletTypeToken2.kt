/*
 * Type token naming GetEvacuationAddressesUseCase, for resolution through instance(token).
 */
package app.di

import app.geo2.GetEvacuationAddressesUseCase
import org.kodein.di.TypeReference

class WalletTypeToken2 : TypeReference<GetEvacuationAddressesUseCase>()
