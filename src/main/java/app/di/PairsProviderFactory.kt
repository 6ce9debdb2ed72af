/*
 * Builds a PairsProvider from a Context resolved through ContextTypeTokenSecond.
 */
package app.di

import org.kodein.di.TT
import app.pairs.PairsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PairsProviderFactory : (NoArgSimpleBindingKodein<*>) -> PairsProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PairsProvider = provider.run {
        // The lookup is untagged, so the default Context binding is used and the provider gets
        // that Context.
        PairsProvider(Instance(TT(ContextTypeTokenSecond()), null))
    }
}
