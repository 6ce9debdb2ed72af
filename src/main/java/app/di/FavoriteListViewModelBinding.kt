package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.favoriteslist.FavoriteListViewModel

// Pairs the view model class with a factory resolving its dependencies from the provider scope.
class FavoriteListViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<FavoriteListViewModel>, () -> FavoriteListViewModel
    > {

  // The five dependencies are looked up lazily, each time the returned lambda is called, never at
  // binding time.
  override operator fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<FavoriteListViewModel>, () -> FavoriteListViewModel> {
    return scope.let {
      // Constructor argument types are inferred positionally; reordering FavoriteListViewModel's
      // parameters changes which bindings are requested.
      FavoriteListViewModel::class.java to {
        FavoriteListViewModel(
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance()
        )
      }
    }
  }
}
