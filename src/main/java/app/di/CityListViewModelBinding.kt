/*
 * Builds the provider-scope function that pairs CityListViewModel's class with a lazy factory.
 * Every call of that factory resolves six dependencies from the scope and constructs a new view
 * model.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.citylist.CityListViewModel
import usecase.ChangeCityUseCase

// Pairs the view model class with a factory resolving its dependencies from the provider scope.
class CityListViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<CityListViewModel>, () -> CityListViewModel> {

  override operator fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<CityListViewModel>, () -> CityListViewModel> {
    return scope.let {
      CityListViewModel::class.java to {
        // Only UserProvider and ChangeCityUseCase name their type explicitly. The other four
        // arguments infer it from the constructor parameter at their position.
        CityListViewModel(
          scope.instance(),
          scope.instance<UserProvider>(),
          scope.instance<ChangeCityUseCase>(),
          scope.instance(),
          scope.instance(),
          scope.instance()
        )
      }
    }
  }
}
