package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import androidx.lifecycle.ViewModel
import ua.com.renritra.screen.feedback.RenteDexViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory that keeps the scope and builds a new RenteDexViewModel on every call. The
 * return type is ViewModel, so callers do not see the concrete class.
 */
class RenteDexViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) : () -> ViewModel {
    /**
     * The dependency is looked up from the stored provider on each invocation.
     */
    override fun invoke(): ViewModel =
            RenteDexViewModel(
                    provider.instance(),
                    )
}
