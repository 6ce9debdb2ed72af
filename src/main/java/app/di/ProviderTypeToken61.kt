package app.di

import app.ride2.AuthStateProvider
import di.core.TypeToken

/**
 * Type key for AuthStateProvider, built by ProviderDefinition12.
 */
class ProviderTypeToken61 : TypeToken<AuthStateProvider>()
