/*
 * Carries GetEvacuationAddressesUseCase, the type ProviderC3 builds from dkodein.
 */
package app.di

import app.geo2.GetEvacuationAddressesUseCase
import org.kodein.di.TypeReference

class TypeTokenB3 : TypeReference<GetEvacuationAddressesUseCase>()
