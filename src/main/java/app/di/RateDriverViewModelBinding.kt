/*
 * Pairs RateDriverViewModel's class with a factory lambda that resolves eighteen dependencies from
 * the injector and builds a new instance on every call.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.ratedriver.RateDriverViewModel

// Maps RateDriverViewModel to a factory that resolves every constructor argument from the injector.
class RateDriverViewModelBinding : Function1<NoArgSimpleBindingKodein<*>, Pair<Class<RateDriverViewModel>, () -> RateDriverViewModel>> {
    /**
     * The injector is consulted only when the returned lambda is invoked, not when this pair is
     * made.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<RateDriverViewModel>, () -> RateDriverViewModel> = RateDriverViewModel::class.java to {
        // Order must match the constructor: the fifth, sixth and last slots resolve the untagged
        // binding of the type their key captures, while every other slot infers its type from the
        // parameter.
        RateDriverViewModel(
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(OrderPaymentUseCaseKey()), null),
            provider.Instance(TT(GooglePayPaymentRepositoryKey()), null),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(QuoteTypeToken()), null),
        )
    }
}
