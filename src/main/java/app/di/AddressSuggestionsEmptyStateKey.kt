package app.di

import app.address.suggest.EmptyStateProvider
import di.core.TypeToken

/**
 * EmptyStateProvider key that ClientBundleProvider uses for its fourth argument.
 */
internal class AddressSuggestionsEmptyStateKey : TypeToken<EmptyStateProvider>()
