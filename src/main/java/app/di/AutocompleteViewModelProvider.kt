package app.di

import cb.Pair
import tuples.create
import di.core.instance
import ua.com.renritra.screen.flow.autocomplete.AutocompleteViewModel
import di.bindings.ProviderScope

/**
 * Pairs AutocompleteViewModel's class with a deferred factory; nothing is resolved until the
 * factory runs.
 */
internal val AutocompleteViewModelProvider: (ProviderScope<Any>) -> Pair<Class<AutocompleteViewModel>, () -> AutocompleteViewModel> = {
    create(AutocompleteViewModel::class.java) {
        // Thirteen arguments, each resolved from the scope by the inferred parameter type, in
        // constructor order.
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
