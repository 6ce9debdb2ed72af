/*
 * Builds a new AddressSearchUseCase per invoke from four Kodein lookups; no tags are used, so each
 * argument is matched only by the type inferred from its constructor parameter.
 */
package app.di

import org.kodein.di.generic.instance
import app.address.suggest.AddressSearchUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds AddressSearchUseCase from its scope dependencies.
internal class NetworkProviderFactory : (NoArgSimpleBindingKodein<*>) -> AddressSearchUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AddressSearchUseCase {
        return AddressSearchUseCase(
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance()
        )
    }
}
