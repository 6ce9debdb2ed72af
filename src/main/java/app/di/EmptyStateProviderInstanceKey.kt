/*
 * Kodein type key capturing EmptyStateProvider for explicit TT-based instance lookups.
 */
package app.di

import app.address.suggest.EmptyStateProvider
import org.kodein.di.TypeReference

internal class EmptyStateProviderInstanceKey : TypeReference<EmptyStateProvider>()
