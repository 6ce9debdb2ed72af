/*
 * Binds PromoEventViewModel as a pair of its class and a factory, and the factory builds a new
 * view model per call from one dependency resolved from the provider.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.promo.PromoEventViewModel

class PromoEventViewModelBinding :
    (NoArgSimpleBindingKodein<*>) -> Pair<Class<PromoEventViewModel>, () -> PromoEventViewModel> {

    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<PromoEventViewModel>, () -> PromoEventViewModel> {
        return Pair(PromoEventViewModel::class.java, PromoEventViewModelFactory(provider))
    }

    class PromoEventViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) :
        () -> PromoEventViewModel {

        /**
         * The single argument is looked up by the type of the constructor's parameter.
         */
        override fun invoke(): PromoEventViewModel {
            return PromoEventViewModel(
                provider.instance()
            )
        }
    }
}
