/*
 * Kodein type key capturing SuggestionsProvider for explicit TT-based instance lookups.
 */
package app.di

import address2.SuggestionsProvider
import org.kodein.di.TypeReference

internal class SuggestionsProviderKey : TypeReference<SuggestionsProvider>()
