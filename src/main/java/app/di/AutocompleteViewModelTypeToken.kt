/*
 * Type token naming AutocompleteViewModel's class-and-factory pair, the shape the providers
 * return.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.autocomplete.AutocompleteViewModel

class AutocompleteViewModelTypeToken : TypeReference<Pair<Class<AutocompleteViewModel>, () -> AutocompleteViewModel>>()
