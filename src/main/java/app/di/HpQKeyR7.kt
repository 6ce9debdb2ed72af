package app.di

import app.geo2.SearchAddressesUseCase
import di.core.TypeToken

/**
 * Type key for SearchAddressesUseCase, held in the generic supertype.
 */
internal class HpQKeyR7 : TypeToken<SearchAddressesUseCase>()
