/*
 * Supplies a Kodein binding body that pairs the OrderFlowViewModel class with a factory lambda,
 * which is the same pair type that OrderFlowViewModelKey captures. Calling invoke resolves
 * nothing. The returned lambda holds the provider and looks up the dependencies only when it runs,
 * and it builds a new view model on each run.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowViewModel

/**
 * Implemented as a function type, so an instance can be passed wherever Kodein expects a
 * no-argument binding lambda.
 */
class OrderFlowViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<OrderFlowViewModel>, () -> OrderFlowViewModel> {

    // Each constructor dependency is looked up in the injector by the parameter's type, without a tag.
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<OrderFlowViewModel>, () -> OrderFlowViewModel> {
        // The class half of the pair lets a consumer match this factory to the requested view
        // model class.
        return OrderFlowViewModel::class.java to {
            // Twenty-nine instance() calls fill the constructor parameters in order. A dependency
            // that is not bound fails when this lambda runs, not when the binding is declared.
            OrderFlowViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
            )
        }
    }
}
