package app.di

import app.address.suggest.AddressTitleProvider
import di.core.TypeToken

/**
 * Type key for AddressTitleProvider, built by ProviderDefinition05.
 */
class ProviderTypeToken47 : TypeToken<AddressTitleProvider>()
