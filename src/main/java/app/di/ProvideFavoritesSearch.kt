/*
 * Builds a FavoritesSearch, resolving userDataSection from the container by the declared type of
 * that constructor parameter.
 */
package app.di

import org.kodein.di.generic.instance
import app.address.suggest.FavoritesSearch
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideFavoritesSearch : Function1<NoArgSimpleBindingKodein<*>, FavoritesSearch> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): FavoritesSearch {
        return FavoritesSearch(userDataSection = provider.instance())
    }
}
