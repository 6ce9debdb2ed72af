/*
 * Kodein key for GetAddressDetailsUseCase, which RideAddressResolverProvider resolves through.
 */
package app.di

import app.geo2.GetAddressDetailsUseCase
import org.kodein.di.TypeReference

class GetAddressDetailsUseCaseToken : TypeReference<GetAddressDetailsUseCase>()
