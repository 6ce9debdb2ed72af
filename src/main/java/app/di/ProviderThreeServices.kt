/*
 * Builds CancelOrderUseCase for a Kodein binding, resolving all three constructor arguments from
 * the container.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.cancel.CancelOrderUseCase

internal class ProviderThreeServices : (NoArgSimpleBindingKodein<*>) -> CancelOrderUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): CancelOrderUseCase {
        // The arguments resolve independently by type, from left to right.
        return CancelOrderUseCase(provider.instance(),
            provider.instance(),
            provider.instance(), )
    }
}
