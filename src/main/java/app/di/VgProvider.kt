/*
 * Builds a FavoriteAddressLoader from a single dependency, which is found through an explicit type
 * key.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import favorites3.FavoriteAddressLoader

internal object VgProvider : (NoArgSimpleBindingKodein<*>) -> FavoriteAddressLoader {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): FavoriteAddressLoader {
        // The dependency is resolved through the TypeTokenH20 key with a null tag, that is, from
        // the untagged binding of that type.
        return FavoriteAddressLoader(provider.Instance(TT(TypeTokenH20()), null))
    }
}
