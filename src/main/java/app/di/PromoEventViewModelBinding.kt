package app.di

import di.binding.ProviderScope
import di.core.typeOf
import ua.com.renritra.screen.promo.PromoEventViewModel

/**
 * Pairs PromoEventViewModel's class with a factory for lookup by class.
 */
class PromoEventViewModelBinding :
    (ProviderScope<*>) -> Pair<Class<PromoEventViewModel>, () -> PromoEventViewModel> {

    override fun invoke(provider: ProviderScope<*>): Pair<Class<PromoEventViewModel>, () -> PromoEventViewModel> {
        return Pair(PromoEventViewModel::class.java, PromoEventViewModelFactory(provider))
    }

    /**
     * Keeps the scope so construction and resolution wait until invoke.
     */
    class PromoEventViewModelFactory(private val provider: ProviderScope<*>) :
        () -> PromoEventViewModel {

        override fun invoke(): PromoEventViewModel {
            // Single dependency resolved through its token; null is passed as the second argument.
            return PromoEventViewModel(
                provider.injector.instance(typeOf(type = PromoEventDependencyTypeToken()), null)
            )
        }
    }
}
