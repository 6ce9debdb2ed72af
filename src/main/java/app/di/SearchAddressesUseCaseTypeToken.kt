/*
 * Kodein type token capturing the SearchAddressesUseCase type for binding lookups.
 */
package app.di

import app.geo2.SearchAddressesUseCase
import org.kodein.di.TypeReference

class SearchAddressesUseCaseTypeToken : TypeReference<SearchAddressesUseCase>()
