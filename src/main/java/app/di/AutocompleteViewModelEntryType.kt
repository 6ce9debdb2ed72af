package app.di

import di.core.e0_2
import ua.com.renritra.screen.flow.autocomplete.AutocompleteActivityViewModel

/**
 * Entry token typed to exactly AutocompleteActivityViewModel.
 */
class AutocompleteViewModelEntryType : e0_2<Pair<Class<AutocompleteActivityViewModel>, () -> AutocompleteActivityViewModel>>()
