/*
 * Builds the provider-scope function that Kodein calls to get the AddFondyCardViewModel class
 * paired with a lazy factory. Every call of that factory resolves six dependencies from the scope
 * and constructs a new view model.
 */
package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.payment.addcard.cardio.AddFondyCardViewModel

// Pairs the view model class with a factory resolving its dependencies from the provider scope.
class AddFondyCardViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<AddFondyCardViewModel>, () -> AddFondyCardViewModel
    > {

  override operator fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<AddFondyCardViewModel>, () -> AddFondyCardViewModel
      > {
    return scope.let {
      AddFondyCardViewModel::class.java to {
        // Each untyped instance() call takes its type from the matching constructor parameter, and
        // a missing binding fails only when the factory runs, not when the pair is built.
        AddFondyCardViewModel(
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
