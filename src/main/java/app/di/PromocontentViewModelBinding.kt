/*
 * Binds PromocontentViewModel as its class paired with a factory holding the provider.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.sidebar.whatsnew.PromocontentViewModel

class PromocontentViewModelBinding :
    (NoArgSimpleBindingKodein<*>) -> Pair<Class<PromocontentViewModel>, () -> PromocontentViewModel> {

    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<PromocontentViewModel>, () -> PromocontentViewModel> {
        return Pair(PromocontentViewModel::class.java, PromocontentViewModelFactory(provider))
    }

    class PromocontentViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) :
        () -> PromocontentViewModel {

        /**
         * Each call constructs a new PromocontentViewModel, and its three arguments are looked up
         * in the provider in constructor order, each by the parameter type Kotlin infers for it.
         */
        override fun invoke(): PromocontentViewModel {
            return PromocontentViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance()
            )
        }
    }
}
