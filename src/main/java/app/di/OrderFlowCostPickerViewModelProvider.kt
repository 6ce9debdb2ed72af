/*
 * Pairs OrderFlowCostPickerViewModel's class with a lambda that builds it, in the
 * class-and-factory shape that VersionServiceBinding maps into ViewModelFactory.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowCostPickerViewModel

internal class OrderFlowCostPickerViewModelProvider :
    (NoArgBindingKodein<Any?>) -> Pair<Class<OrderFlowCostPickerViewModel>, () -> OrderFlowCostPickerViewModel> {

    override fun invoke(
        provider: NoArgBindingKodein<Any?>
    ): Pair<Class<OrderFlowCostPickerViewModel>, () -> OrderFlowCostPickerViewModel> =
        OrderFlowCostPickerViewModel::class.java to {
            // The three arguments are resolved lazily on each lambda call, typed by constructor
            // position, so reordering parameters changes which bindings are used.
            OrderFlowCostPickerViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance()
            )
        }
}
