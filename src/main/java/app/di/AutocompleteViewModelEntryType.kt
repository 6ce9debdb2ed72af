/*
 * Kodein TypeReference matching the Pair that AutocompleteViewModelProvider2 returns for
 * AutocompleteActivityViewModel.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.autocomplete.AutocompleteActivityViewModel

class AutocompleteViewModelEntryType : TypeReference<Pair<Class<AutocompleteActivityViewModel>, () -> AutocompleteActivityViewModel>>()
