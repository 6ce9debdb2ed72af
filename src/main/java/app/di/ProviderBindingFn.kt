package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.TipsValueOptionsGroupProvider

// Factory that produces TipsValueOptionsGroupProvider by requiring TypeTokenTz and TypeTokenUz
internal class ProviderBindingFn : Function1<NoArgSimpleBindingKodein<*>, TipsValueOptionsGroupProvider> {
    /**
     * Resolves two unqualified dependencies, passed positionally, so their order must match
     * TipsValueOptionsGroupProvider's constructor parameters.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TipsValueOptionsGroupProvider {
        val dep0 = provider.Instance(TT(TypeTokenTz()), qualifier = null)
        val dep1 = provider.Instance(TT(TypeTokenUz()), qualifier = null)
        return TipsValueOptionsGroupProvider(dep0, dep1)
    }
}
