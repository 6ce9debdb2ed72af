/*
 * Builds a CompletedOrdersProvider for a Kodein binding, resolving its single constructor argument
 * from the provider by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.invite.CompletedOrdersProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class CompletedOrdersProviderFactory : (NoArgSimpleBindingKodein<*>) -> CompletedOrdersProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): CompletedOrdersProvider {
        return CompletedOrdersProvider(provider.instance())
    }
}
