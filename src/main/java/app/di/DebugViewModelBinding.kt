package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.debug.DebugViewModel

// Pairs the view model class with a factory resolving its dependencies from the provider scope.
class DebugViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<DebugViewModel>, () -> DebugViewModel> {

  /**
   * Each call to the returned lambda builds a new DebugViewModel; nothing here caches the
   * instance.
   */
  override operator fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<DebugViewModel>, () -> DebugViewModel> {
    return scope.let {
      // Both constructor arguments are resolved by type inference from DebugViewModel's
      // parameters, so their order must match its constructor.
      DebugViewModel::class.java to {
        DebugViewModel(
          scope.instance(),
          scope.instance()
        )
      }
    }
  }
}
