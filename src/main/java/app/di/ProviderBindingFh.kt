/*
 * Builds a LocalActiveOrderFetcher from one dependency looked up through the ResponseTypeRef type
 * reference; TypeTokenEh captures the produced type.
 */
package app.di

import org.kodein.di.TT
import app.usecases.order.LocalActiveOrderFetcher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces LocalActiveOrderFetcher by requiring ResponseTypeRef
internal class ProviderBindingFh : Function1<NoArgSimpleBindingKodein<*>, LocalActiveOrderFetcher> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): LocalActiveOrderFetcher {
        // The null tag means only a binding registered without a tag for that type matches.
        val dep0 = provider.Instance(TT(ResponseTypeRef()), tag = null)
        return LocalActiveOrderFetcher(dep0)
    }
}
