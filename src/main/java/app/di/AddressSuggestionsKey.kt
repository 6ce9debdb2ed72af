/*
 * Second TypeReference class for AddressSuggestions; TT reads only its captured generic argument.
 */
package app.di

import app.address.suggest.AddressSuggestions
import org.kodein.di.TypeReference

internal class AddressSuggestionsKey : TypeReference<AddressSuggestions>()
