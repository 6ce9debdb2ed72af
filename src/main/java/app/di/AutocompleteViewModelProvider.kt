/*
 * Takes a Kodein binding context and returns AutocompleteViewModel's class paired with a factory
 * that builds the view model from thirteen injected dependencies. A registry keyed by class can
 * then create this view model on demand.
 */
package app.di

import kotlin.Pair
import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.autocomplete.AutocompleteViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val AutocompleteViewModelProvider: (NoArgSimpleBindingKodein<*>) -> Pair<Class<AutocompleteViewModel>, () -> AutocompleteViewModel> = {
    AutocompleteViewModel::class.java to {
        // Inside the factory, `it` is the outer binding context, so dependencies are looked up
        // only when the factory runs. Each `instance()` infers its type from the constructor
        // parameter at that position.
        AutocompleteViewModel(
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance()
        )
    }
}
