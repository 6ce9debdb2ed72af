package app.di

import app.address.suggest.AddressSuggestions
import di.core.TypeToken

/**
 * Key class typed as AddressSuggestions, the type ClientBundleProvider builds.
 */
internal class AddressSuggestionsKey : TypeToken<AddressSuggestions>()
