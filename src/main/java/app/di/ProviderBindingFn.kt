/*
 * Builds a TipsValueOptionsGroupProvider from two dependencies, each resolved by type inference
 * from its constructor position; TypeTokenEn captures the result type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.TipsValueOptionsGroupProvider

// Factory that produces TipsValueOptionsGroupProvider by requiring TypeTokenTz and TypeTokenUz
internal class ProviderBindingFn : Function1<NoArgSimpleBindingKodein<*>, TipsValueOptionsGroupProvider> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TipsValueOptionsGroupProvider {
        // If both parameters share a type, both lookups hit the same binding.
        return TipsValueOptionsGroupProvider(provider.instance(), provider.instance())
    }
}
