package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.payment.addpromo.AddPromoViewModel

// Pairs the view model class with a factory bound to the provider scope.
class AddPromoViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<AddPromoViewModel>, () -> AddPromoViewModel> {

  /**
   * AddPromoViewModelFactory receives the scope itself, so its dependencies are resolved inside
   * that factory rather than here.
   */
  override operator fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<AddPromoViewModel>, () -> AddPromoViewModel> {
    return scope.let { AddPromoViewModel::class.java to AddPromoViewModelFactory(it) }
  }
}
