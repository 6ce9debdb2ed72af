/*
 * Pairs DeliveryFlowViewModel's class with a factory that builds it from three dependencies taken
 * from the Kodein binding context.
 */
package app.di

import app.delivery.flow.DeliveryFlowViewModel
import kotlin.Pair
import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val OrderFlowViewModelProvider: (NoArgSimpleBindingKodein<*>) -> Pair<Class<DeliveryFlowViewModel>, () -> DeliveryFlowViewModel> = {
    DeliveryFlowViewModel::class.java to {
        // Each `instance()` takes its type from the matching constructor parameter, and resolution
        // waits until the factory is called.
        DeliveryFlowViewModel(
            it.instance(),
            it.instance(),
            it.instance()
        )
    }
}
