package app.di

import di.core.i0_2
import ua.com.renritra.screen.payment.addcard.wfp.WfpViewModel
import wc.j_2

/**
 * Builds the class and factory pair for WfpViewModel.
 */
class WfpViewModelProvider : (j_2<*>) -> Pair<Class<WfpViewModel>, () -> WfpViewModel> {
    /**
     * The three dependencies are resolved from the scope each time the factory is called.
     */
    override fun invoke(scope: j_2<*>): Pair<Class<WfpViewModel>, () -> WfpViewModel> =
            WfpViewModel::class.java to {
                WfpViewModel(
                        scope.a().b(i0_2.b(WfpFirstArgTypeToken()), null),
                        scope.a().b(i0_2.b(WfpSecondArgTypeToken()), null),
                        scope.a().b(i0_2.b(WfpThirdArgTypeToken()), null),
                        )
            }
}
