/*
 * Creates a new AddPromoViewModel on each call, filling both constructor arguments from the Kodein
 * provider by their inferred types.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.payment.addpromo.AddPromoViewModel

class AddPromoViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) :
    () -> AddPromoViewModel {

    override fun invoke(): AddPromoViewModel {
        return AddPromoViewModel(
            provider.instance(),
            provider.instance()
        )
    }
}
