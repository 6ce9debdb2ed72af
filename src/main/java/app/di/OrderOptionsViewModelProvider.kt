/*
 * Pairs OrderOptionsViewModel's class with a factory lambda. When called, the lambda resolves two
 * dependencies from the captured Kodein scope by their inferred parameter types and returns a new
 * instance.
 */
package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class OrderOptionsViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<OrderOptionsViewModel>, () -> OrderOptionsViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<OrderOptionsViewModel>, () -> OrderOptionsViewModel> =
            OrderOptionsViewModel::class.java to {
                OrderOptionsViewModel(
                        scope.instance(),
                        scope.instance(),
                        )
            }
}
