/*
 * Carries GetAddressesNearestUseCase, the type ProviderAk builds from a data section.
 */
package app.di

import app.geo2.GetAddressesNearestUseCase
import org.kodein.di.TypeReference

class TypeTokenBk : TypeReference<GetAddressesNearestUseCase>()
