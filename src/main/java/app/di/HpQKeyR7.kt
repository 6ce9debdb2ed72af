/*
 * Fixes SearchAddressesUseCase as the generic supertype so it can serve as a type key.
 */
package app.di

import app.geo2.SearchAddressesUseCase
import org.kodein.di.TypeReference

internal class HpQKeyR7 : TypeReference<SearchAddressesUseCase>()
