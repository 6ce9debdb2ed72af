/*
 * Kodein provider for FavoriteIdLoader that resolves dataSection through the explicit ValueTypeRef
 * token, with a null tag that selects the untagged binding.
 */
package app.di

import org.kodein.di.TT
import favorites3.FavoriteIdLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideFavoriteIdLoader : Function1<NoArgSimpleBindingKodein<*>, FavoriteIdLoader> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): FavoriteIdLoader {
        return FavoriteIdLoader(
            dataSection = provider.Instance(TT(ValueTypeRef()), null))
    }
}
