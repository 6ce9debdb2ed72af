package app.di

import app.geo2.SearchAddressesUseCase
import di.core.TypeToken

/**
 * The subclass holds SearchAddressesUseCase as a generic argument that can be read at runtime.
 */
class SearchAddressesUseCaseTypeToken : TypeToken<SearchAddressesUseCase>()
