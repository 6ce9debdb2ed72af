/*
 * Makes a new DoubleCancelGroupProvider per invoke from three Kodein lookups; each instance() call
 * takes its type from the constructor parameter in the same position.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.DoubleCancelGroupProvider

// Builds DoubleCancelGroupProvider from its scope dependencies.
internal class ConfigProviderFactory : (NoArgSimpleBindingKodein<*>) -> DoubleCancelGroupProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DoubleCancelGroupProvider {
        return DoubleCancelGroupProvider(
            provider.instance(),
            provider.instance(),
            provider.instance()
        )
    }
}
