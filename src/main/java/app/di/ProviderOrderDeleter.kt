/*
 * Builds OrderDeleter for a Kodein binding from one dependency that the container resolves.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.OrderDeleter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ProviderOrderDeleter : (NoArgSimpleBindingKodein<*>) -> OrderDeleter {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderDeleter {
        // The type looked up comes from OrderDeleter's constructor parameter.
        return OrderDeleter(provider.instance(), )
    }
}
