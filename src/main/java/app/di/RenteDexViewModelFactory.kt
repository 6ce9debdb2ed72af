package app.di

import androidx.lifecycle.ViewModel
import di.core.i0_2
import ua.com.renritra.screen.feedback.RenteDexViewModel
import wc.j_2

/**
 * Factory that keeps the scope and builds a new RenteDexViewModel on every call. The
 * return type is ViewModel, so callers do not see the concrete class.
 */
class RenteDexViewModelFactory(private val provider: j_2<*>) : () -> ViewModel {
    /**
     * The dependency is looked up from the stored provider on each invocation.
     */
    override fun invoke(): ViewModel =
            RenteDexViewModel(
                    provider.a().b(i0_2.b(OrderTypeToken()), null),
                    )
}
