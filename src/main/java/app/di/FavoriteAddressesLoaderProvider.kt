/*
 * Builds a FavoriteAddressesLoader from userDataSection, resolved by inferred type, and a context
 * found through ContextToken22.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.FavoriteAddressesLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val FavoriteAddressesLoaderProvider: NoArgSimpleBindingKodein<*>.() -> FavoriteAddressesLoader = {
    FavoriteAddressesLoader(
        userDataSection = dkodein.instance(),
        context = dkodein.Instance(TT(ContextToken22()), null),
    )
}
