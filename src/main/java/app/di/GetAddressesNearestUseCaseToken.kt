/*
 * Type token that PrivaTixMapViewModelProvider uses to look up GetAddressesNearestUseCase.
 */
package app.di

import app.geo2.GetAddressesNearestUseCase
import org.kodein.di.TypeReference

class GetAddressesNearestUseCaseToken : TypeReference<GetAddressesNearestUseCase>()
