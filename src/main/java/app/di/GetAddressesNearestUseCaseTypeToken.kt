/*
 * Captures GetAddressesNearestUseCase as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.geo2.GetAddressesNearestUseCase
import org.kodein.di.TypeReference

class GetAddressesNearestUseCaseTypeToken : TypeReference<GetAddressesNearestUseCase>()
