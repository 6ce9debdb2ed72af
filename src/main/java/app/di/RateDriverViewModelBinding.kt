package app.di

import di.bindings.ProviderScope
import di.core.KClassFactory
import ua.com.renritra.screen.ratedriver.RateDriverViewModel

// Maps RateDriverViewModel to a factory that resolves every constructor argument from the injector.
class RateDriverViewModelBinding : Function1<ProviderScope<*>, Pair<Class<RateDriverViewModel>, () -> RateDriverViewModel>> {
    /**
     * The class is returned at once, but the constructor runs only when the returned lambda is
     * called, so each call builds a new instance.
     */
    override fun invoke(provider: ProviderScope<*>): Pair<Class<RateDriverViewModel>, () -> RateDriverViewModel> = RateDriverViewModel::class.java to {
        // Arguments go in constructor position order, so the keys must stay in this order. A
        // missing binding fails only when the lambda runs, not when the pair is built.
        RateDriverViewModel(
            provider.injector.get(KClassFactory.create(CurrencyTypeToken()), null),
            provider.injector.get(KClassFactory.create(RateDriverSecondArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverThirdArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverFourthArgKey()), null),
            provider.injector.get(KClassFactory.create(OrderPaymentUseCaseKey()), null),
            provider.injector.get(KClassFactory.create(GooglePayPaymentRepositoryKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverSeventhArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverEighthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverNinthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverTenthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverEleventhArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverTwelfthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverThirteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverFourteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverFifteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverSixteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(RateDriverSeventeenthArgKey()), null),
            provider.injector.get(KClassFactory.create(QuoteTypeToken()), null),
        )
    }
}
