package app.di

import app.ride2.FavoriteAddressesLoader
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a FavoriteAddressesLoader. The favorites service and the resourceHelper are resolved
 * through ContextToken22, untagged.
 */
public val FavoriteAddressesLoaderProvider: NoArgBindingDI<*>.() -> FavoriteAddressesLoader = {
    FavoriteAddressesLoader(
        favoritesService = directDI.Instance(generic(FavoriteAddressesServiceToken()), null),
        resourceHelper = directDI.Instance(generic(ContextToken22()), null),
    )
}
