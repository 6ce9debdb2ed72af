/*
 * Pairs MultipleOrdersViewModel's class with a factory that builds it from two dependencies taken
 * from the Kodein binding context.
 */
package app.di

import kotlin.Pair
import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.createorder.dialog.MultipleOrdersViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val MultipleOrdersViewModelProvider: (NoArgSimpleBindingKodein<*>) -> Pair<Class<MultipleOrdersViewModel>, () -> MultipleOrdersViewModel> = {
    MultipleOrdersViewModel::class.java to {
        // The lookups sit inside the factory lambda, so they run on each invocation rather than
        // when the pair is created.
        MultipleOrdersViewModel(
            it.instance(),
            it.instance()
        )
    }
}
