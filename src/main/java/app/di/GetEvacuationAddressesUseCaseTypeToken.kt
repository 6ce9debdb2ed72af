/*
 * Captures GetEvacuationAddressesUseCase as a TypeReference superclass argument for Kodein type
 * lookups.
 */
package app.di

import app.geo2.GetEvacuationAddressesUseCase
import org.kodein.di.TypeReference

public class GetEvacuationAddressesUseCaseTypeToken : TypeReference<GetEvacuationAddressesUseCase>()
