/*
 * Pairs AddCardViewModel's class with a factory lambda. Each call of the lambda resolves two
 * bindings from the captured scope, by the types its constructor parameters declare, and builds a
 * new AddCardViewModel.
 */
package app.di

import ua.com.renritra.screen.payment.addcard.wfp.AddCardViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AddCardViewModelProvider :
    (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<AddCardViewModel>, () -> AddCardViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<out Any>): Pair<Class<AddCardViewModel>, () -> AddCardViewModel> =
        AddCardViewModel::class.java to {
            AddCardViewModel(
                scope.instance(),
                scope.instance()
            )
        }
}
