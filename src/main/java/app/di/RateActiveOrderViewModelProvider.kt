package app.di

import ua.com.renritra.screen.activeorderrate.RateActiveOrderViewModel
import wc.j_2

/**
 * Builds the class-to-factory pair for RateActiveOrderViewModel; the constructor runs only when
 * the returned lambda is invoked, not here.
 */
class RateActiveOrderViewModelProvider :
    (j_2<out Any>) -> Pair<Class<RateActiveOrderViewModel>, () -> RateActiveOrderViewModel> {
    override fun invoke(scope: j_2<out Any>): Pair<Class<RateActiveOrderViewModel>, () -> RateActiveOrderViewModel> =
        RateActiveOrderViewModel::class.java to {
            // Each argument is resolved from scope at creation time by its inferred parameter
            // type.
            RateActiveOrderViewModel(
                scope.instance(),
                scope.instance(),
                scope.instance()
            )
        }
}
