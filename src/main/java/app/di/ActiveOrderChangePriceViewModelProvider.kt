package app.di

import di.core.i0_2
import ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel
import wc.j_2

/**
 * Builds the class and factory pair for ActiveOrderChangePriceViewModel.
 */
class ActiveOrderChangePriceViewModelProvider : (j_2<*>) -> Pair<Class<ActiveOrderChangePriceViewModel>, () -> ActiveOrderChangePriceViewModel> {
    /**
     * The three arguments are resolved in constructor order; each token must match its parameter's
     * type.
     */
    override fun invoke(scope: j_2<*>): Pair<Class<ActiveOrderChangePriceViewModel>, () -> ActiveOrderChangePriceViewModel> =
            ActiveOrderChangePriceViewModel::class.java to {
                // Resolution happens only when the factory runs, not when the pair is built.
                ActiveOrderChangePriceViewModel(
                        scope.a().b(i0_2.b(ActiveOrderChangePriceFirstArgTypeToken()), null),
                        scope.a().b(i0_2.b(ActiveOrderChangePriceSecondArgTypeToken()), null),
                        scope.a().b(i0_2.b(ActiveOrderChangePriceThirdArgTypeToken()), null),
                        )
            }
}
