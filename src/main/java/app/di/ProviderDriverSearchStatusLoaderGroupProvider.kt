/*
 * Plugs into a Kodein binding as a function value; the container calls invoke with its binding
 * context to produce DriverSearchStatusLoaderGroupProvider.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.DriverSearchStatusLoaderGroupProvider

/**
 * Builds DriverSearchStatusLoaderGroupProvider from two dependencies; arity 1 matches the
 * NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderDriverSearchStatusLoaderGroupProvider : (NoArgSimpleBindingKodein<*>) -> DriverSearchStatusLoaderGroupProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DriverSearchStatusLoaderGroupProvider {
        // Both arguments are resolved by their inferred types, in constructor parameter order.
        return DriverSearchStatusLoaderGroupProvider(provider.instance(),
            provider.instance(), )
    }
}
