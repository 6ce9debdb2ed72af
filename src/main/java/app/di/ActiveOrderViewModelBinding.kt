package app.di

import di.bindings.ProviderScope
import di.core.KClassFactory
import ua.com.renritra.screen.activeorder.ActiveOrderViewModel

// Maps ActiveOrderViewModel to a factory that resolves every constructor argument from the injector.
class ActiveOrderViewModelBinding : Function1<ProviderScope<*>, Pair<Class<ActiveOrderViewModel>, () -> ActiveOrderViewModel>> {
    /**
     * None of the dependencies is resolved until the returned lambda is called. Each call resolves
     * them all again and builds a new instance.
     */
    override fun invoke(provider: ProviderScope<*>): Pair<Class<ActiveOrderViewModel>, () -> ActiveOrderViewModel> = ActiveOrderViewModel::class.java to {
        // There are 44 positional arguments, whose keys follow the constructor order. Some
        // positions use shared keys, such as SectionTextLookupKey at the eighth and
        // CitySettingsSourceTypeKey at the twenty-fifth. Inserting or removing a key shifts every
        // later argument.
        ActiveOrderViewModel(
            provider.injector.get(KClassFactory.create(ActiveOrderFirstArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderSecondArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirdArgKey()), null),
            provider.injector.get(KClassFactory.create(BookingTypeToken()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderFifthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderSixthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderSeventhArgKey()), null),
            provider.injector.get(KClassFactory.create(SectionTextLookupKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderNinthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTenthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderEleventhArgKey()), null),
            provider.injector.get(KClassFactory.create(PlaceTypeToken()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderFourteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderFifteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderSixteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderSeventeenthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderEighteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderNineteenthArgKey()), null),
            provider.injector.get(KClassFactory.create(DateTimeTypeToken()), null),
            provider.injector.get(KClassFactory.create(SearchTypeToken()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTwentySecondArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTwentyThirdArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTwentyFourthArgKey()), null),
            provider.injector.get(KClassFactory.create(CitySettingsSourceTypeKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTwentySixthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTwentySeventhArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTwentyEighthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderTwentyNinthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtiethArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtyFirstArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtySecondArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtyThirdArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtyFourthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtyFifthArgKey()), null),
            provider.injector.get(KClassFactory.create(ProfileTypeToken()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtySeventhArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtyEighthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderThirtyNinthArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderFortiethArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderFortyFirstArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderFortySecondArgKey()), null),
            provider.injector.get(KClassFactory.create(ActiveOrderFortyThirdArgKey()), null),
            provider.injector.get(KClassFactory.create(OrderTypeToken2()), null),
        )
    }
}
