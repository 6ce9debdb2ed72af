package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.screen.feedback.RenteDexViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory that keeps the scope and builds a new RenteDexViewModel on every call.
 */
class RenteDexViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) : () -> RenteDexViewModel {
    /**
     * The dependency is looked up from the stored provider on each invocation.
     */
    override fun invoke(): RenteDexViewModel =
            RenteDexViewModel(
                    provider.instance(),
                    )
}
