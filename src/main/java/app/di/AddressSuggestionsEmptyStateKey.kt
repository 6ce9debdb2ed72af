/*
 * Type key for EmptyStateProvider; ClientBundleProvider resolves the fourth AddressSuggestions
 * argument through it.
 */
package app.di

import app.address.suggest.EmptyStateProvider
import org.kodein.di.TypeReference

internal class AddressSuggestionsEmptyStateKey : TypeReference<EmptyStateProvider>()
