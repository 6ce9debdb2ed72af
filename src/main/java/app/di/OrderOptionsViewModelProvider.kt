package app.di

import di.core.i0_2
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel
import wc.j_2

/**
 * Builds the class and factory pair for OrderOptionsViewModel.
 */
class OrderOptionsViewModelProvider : (j_2<*>) -> Pair<Class<OrderOptionsViewModel>, () -> OrderOptionsViewModel> {
    /**
     * Two dependencies are looked up lazily, in constructor parameter order.
     */
    override fun invoke(scope: j_2<*>): Pair<Class<OrderOptionsViewModel>, () -> OrderOptionsViewModel> =
            OrderOptionsViewModel::class.java to {
                OrderOptionsViewModel(
                        scope.a().b(i0_2.b(OrderOptionsFirstArgTypeToken()), null),
                        scope.a().b(i0_2.b(OrderOptionsSecondArgTypeToken()), null),
                        )
            }
}
