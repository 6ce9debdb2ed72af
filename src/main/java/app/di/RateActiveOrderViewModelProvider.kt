/*
 * Pairs RateActiveOrderViewModel's class with a factory lambda. Each call resolves three bindings
 * from the captured scope, by the constructor's parameter types, and returns a new
 * RateActiveOrderViewModel.
 */
package app.di

import ua.com.renritra.screen.activeorderrate.RateActiveOrderViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RateActiveOrderViewModelProvider :
    (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<RateActiveOrderViewModel>, () -> RateActiveOrderViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<out Any>): Pair<Class<RateActiveOrderViewModel>, () -> RateActiveOrderViewModel> =
        RateActiveOrderViewModel::class.java to {
            RateActiveOrderViewModel(
                scope.instance(),
                scope.instance(),
                scope.instance()
            )
        }
}
