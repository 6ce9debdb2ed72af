package app.di

import org.kodein.di.generic.instance
import app.geo2.CacheClearer
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces CacheClearer by requiring TypeTokenN30 and TypeTokenO30
internal class ProviderBindingF2 : Function1<NoArgSimpleBindingKodein<*>, CacheClearer> {
    /**
     * Resolves two unqualified dependencies in turn; their order must match CacheClearer's
     * constructor, since the values are passed positionally.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): CacheClearer {
        return CacheClearer(provider.instance(), provider.instance())
    }
}
