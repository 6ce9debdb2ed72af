/*
 * Builds ActiveOrdersZipper for a Kodein binding, resolving both constructor arguments from the
 * container.
 */
package app.di

import org.kodein.di.generic.instance
import app.orders.history.ActiveOrdersZipper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ProviderActiveOrdersZipper : (NoArgSimpleBindingKodein<*>) -> ActiveOrdersZipper {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ActiveOrdersZipper {
        // Each instance() call takes its type from the constructor parameter in the same position.
        return ActiveOrdersZipper(provider.instance(),
            provider.instance(), )
    }
}
