/*
 * Pairs FavoritesViewModel's class with a lambda that builds it from two arguments resolved
 * through Kodein.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.sidebar.favorites.FavoritesViewModel

internal class FavoritesViewModelProvider :
    (NoArgBindingKodein<Any?>) -> Pair<Class<FavoritesViewModel>, () -> FavoritesViewModel> {

    override fun invoke(
        provider: NoArgBindingKodein<Any?>
    ): Pair<Class<FavoritesViewModel>, () -> FavoritesViewModel> =
        FavoritesViewModel::class.java to {
            // Lookup is lazy: invoke only creates the pair, and both instance() calls run each
            // time the lambda is called.
            FavoritesViewModel(
                provider.instance(),
                provider.instance()
            )
        }
}
