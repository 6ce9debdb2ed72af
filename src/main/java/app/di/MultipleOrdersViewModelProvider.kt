package app.di

import cb.Pair
import tuples.create
import di.core.instance
import ua.com.renritra.screen.flow.createorder.dialog.MultipleOrdersViewModel
import di.bindings.ProviderScope

/**
 * Pairs MultipleOrdersViewModel's class with a factory that defers resolving its two dependencies
 * until invoked.
 */
internal val MultipleOrdersViewModelProvider: (ProviderScope<Any>) -> Pair<Class<MultipleOrdersViewModel>, () -> MultipleOrdersViewModel> = {
    create(MultipleOrdersViewModel::class.java) {
        // Arguments resolve by inferred parameter type, so their order must follow the
        // constructor.
        MultipleOrdersViewModel(
            it.instance(),
            it.instance()
        )
    }
}
