package app.di

import di.core.e0_2
import ua.com.renritra.screen.flow.autocomplete.AutocompleteViewModel

/**
 * Token for AutocompleteViewModel's class and factory pair.
 */
class AutocompleteViewModelTypeToken : e0_2<Pair<Class<AutocompleteViewModel>, () -> AutocompleteViewModel>>()
