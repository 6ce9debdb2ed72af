/*
 * Kodein type key capturing AddressSuggestions, the type that ClientBundleProvider constructs.
 */
package app.di

import app.address.suggest.AddressSuggestions
import org.kodein.di.TypeReference

internal class AddressSuggestionsInstanceKey : TypeReference<AddressSuggestions>()
