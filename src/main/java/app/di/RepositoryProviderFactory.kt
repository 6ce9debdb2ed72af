/*
 * Produces a new DriverSearchStatusVideoGroupProvider each time it is invoked, resolving its two
 * constructor arguments with untagged instance() calls whose types Kotlin infers from the
 * parameter positions.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.DriverSearchStatusVideoGroupProvider

// Builds DriverSearchStatusVideoGroupProvider from its scope dependencies.
internal class RepositoryProviderFactory : (NoArgSimpleBindingKodein<*>) -> DriverSearchStatusVideoGroupProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DriverSearchStatusVideoGroupProvider {
        return DriverSearchStatusVideoGroupProvider(
            provider.instance(),
            provider.instance()
        )
    }
}
