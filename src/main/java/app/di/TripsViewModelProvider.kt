/*
 * Pairs OrderFlowProvider's class with a lambda that builds it from one argument resolved through
 * Kodein.
 */
package app.di

import orderflow.OrderFlowProvider
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal class TripsViewModelProvider :
    (NoArgBindingKodein<Any?>) -> Pair<Class<OrderFlowProvider>, () -> OrderFlowProvider> {

    override fun invoke(
        provider: NoArgBindingKodein<Any?>
    ): Pair<Class<OrderFlowProvider>, () -> OrderFlowProvider> =
        OrderFlowProvider::class.java to {
            // The single argument is looked up on each lambda call, not when invoke returns the
            // pair.
            OrderFlowProvider(
                provider.instance()
            )
        }
}
