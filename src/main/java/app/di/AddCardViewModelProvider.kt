package app.di

import ua.com.renritra.screen.payment.addcard.wfp.AddCardViewModel
import wc.j_2

/**
 * Pairs AddCardViewModel's class with a factory resolving two dependencies only when invoked.
 */
class AddCardViewModelProvider :
    (j_2<out Any>) -> Pair<Class<AddCardViewModel>, () -> AddCardViewModel> {
    override fun invoke(scope: j_2<out Any>): Pair<Class<AddCardViewModel>, () -> AddCardViewModel> =
        AddCardViewModel::class.java to {
            AddCardViewModel(
                scope.instance(),
                scope.instance()
            )
        }
}
