/*
 * Builds the provider-scope function that pairs OrdersHistoryViewModel's class with a lazy
 * factory. The factory resolves every dependency from the scope only when it is invoked, so each
 * invocation yields a new view model. A binding that cannot be resolved surfaces as an error only
 * at that moment.
 */
package app.di

import app.analytics5.PropertyEventTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.sidebar.history.OrdersHistoryViewModel

// Pairs the view model class with a factory resolving its dependencies from the provider scope.
class OrdersHistoryViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<OrdersHistoryViewModel>, () -> OrdersHistoryViewModel
    > {

  override operator fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<OrdersHistoryViewModel>, () -> OrdersHistoryViewModel
      > {
    return scope.let {
      OrdersHistoryViewModel::class.java to {
        // Eighteen arguments are resolved in constructor order. Only the ninth names its type,
        // PropertyEventTracker, and the rest infer theirs from the parameter. A new constructor
        // parameter needs a matching instance() call here.
        OrdersHistoryViewModel(
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance<PropertyEventTracker>(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
          scope.instance(),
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
