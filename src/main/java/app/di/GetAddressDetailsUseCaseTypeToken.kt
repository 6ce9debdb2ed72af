/*
 * The TypeReference subclass fixes GetAddressDetailsUseCase as the type argument, giving Kodein a
 * reified lookup key.
 */
package app.di

import app.geo2.GetAddressDetailsUseCase
import org.kodein.di.TypeReference

internal class GetAddressDetailsUseCaseTypeToken : TypeReference<GetAddressDetailsUseCase>()
