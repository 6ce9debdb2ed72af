package app.di

import app.address.suggest.AddressSuggestions
import di.core.TypeToken

/**
 * Another AddressSuggestions key, a separate class from AddressSuggestionsKey.
 */
internal class AddressSuggestionsInstanceKey : TypeToken<AddressSuggestions>()
