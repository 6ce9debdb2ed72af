/*
 * Builds ContentStateResolver for a Kodein binding from two dependencies that the container
 * resolves.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import easteregg2.ContentStateResolver

internal class ProviderContentStateResolver : (NoArgSimpleBindingKodein<*>) -> ContentStateResolver {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ContentStateResolver {
        // Each parameter type needs its own binding in the container, or this call fails.
        return ContentStateResolver(provider.instance(),
            provider.instance(), )
    }
}
