package app.di

import app.address.suggest.EmptyStateProvider
import di.core.TypeToken

/**
 * Another EmptyStateProvider key, distinct from EmptyStateProviderKey and
 * AddressSuggestionsEmptyStateKey.
 */
internal class EmptyStateProviderInstanceKey : TypeToken<EmptyStateProvider>()
