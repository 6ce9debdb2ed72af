/*
 * Builds a FavoritesListProvider for Kodein, taking its context from the binding scope, where the
 * binding is chosen by the parameter's inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.address.suggest.FavoritesListProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class FavoritesListProviderProvider : (NoArgSimpleBindingKodein<*>) -> FavoritesListProvider {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): FavoritesListProvider = FavoritesListProvider(
        context = scope.instance()
    )
}
