package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.activeorder.ActiveOrderViewModel

// Maps ActiveOrderViewModel to a factory that resolves every constructor argument from the injector.
class ActiveOrderViewModelBinding : Function1<NoArgSimpleBindingKodein<*>, Pair<Class<ActiveOrderViewModel>, () -> ActiveOrderViewModel>> {
    /**
     * None of the dependencies is resolved until the returned lambda is called. Each call resolves
     * them all again and builds a new instance.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<ActiveOrderViewModel>, () -> ActiveOrderViewModel> = ActiveOrderViewModel::class.java to {
        // There are 44 positional arguments, whose keys follow the constructor order. Some
        // positions use shared keys, such as SectionTextLookupKey at the eighth and
        // CitySettingsSourceTypeKey at the twenty-fifth. Inserting or removing a key shifts every
        // later argument.
        ActiveOrderViewModel(
            provider.Instance(TT(ActiveOrderFirstArgKey()), null),
            provider.Instance(TT(ActiveOrderSecondArgKey()), null),
            provider.Instance(TT(ActiveOrderThirdArgKey()), null),
            provider.Instance(TT(BookingTypeToken()), null),
            provider.Instance(TT(ActiveOrderFifthArgKey()), null),
            provider.Instance(TT(ActiveOrderSixthArgKey()), null),
            provider.Instance(TT(ActiveOrderSeventhArgKey()), null),
            provider.Instance(TT(SectionTextLookupKey()), null),
            provider.Instance(TT(ActiveOrderNinthArgKey()), null),
            provider.Instance(TT(ActiveOrderTenthArgKey()), null),
            provider.Instance(TT(ActiveOrderEleventhArgKey()), null),
            provider.Instance(TT(PlaceTypeToken()), null),
            provider.Instance(TT(ActiveOrderThirteenthArgKey()), null),
            provider.Instance(TT(ActiveOrderFourteenthArgKey()), null),
            provider.Instance(TT(ActiveOrderFifteenthArgKey()), null),
            provider.Instance(TT(ActiveOrderSixteenthArgKey()), null),
            provider.Instance(TT(ActiveOrderSeventeenthArgKey()), null),
            provider.Instance(TT(ActiveOrderEighteenthArgKey()), null),
            provider.Instance(TT(ActiveOrderNineteenthArgKey()), null),
            provider.Instance(TT(DateTimeTypeToken()), null),
            provider.Instance(TT(SearchTypeToken()), null),
            provider.Instance(TT(ActiveOrderTwentySecondArgKey()), null),
            provider.Instance(TT(ActiveOrderTwentyThirdArgKey()), null),
            provider.Instance(TT(ActiveOrderTwentyFourthArgKey()), null),
            provider.Instance(TT(CitySettingsSourceTypeKey()), null),
            provider.Instance(TT(ActiveOrderTwentySixthArgKey()), null),
            provider.Instance(TT(ActiveOrderTwentySeventhArgKey()), null),
            provider.Instance(TT(ActiveOrderTwentyEighthArgKey()), null),
            provider.Instance(TT(ActiveOrderTwentyNinthArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtiethArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtyFirstArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtySecondArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtyThirdArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtyFourthArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtyFifthArgKey()), null),
            provider.Instance(TT(ProfileTypeToken()), null),
            provider.Instance(TT(ActiveOrderThirtySeventhArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtyEighthArgKey()), null),
            provider.Instance(TT(ActiveOrderThirtyNinthArgKey()), null),
            provider.Instance(TT(ActiveOrderFortiethArgKey()), null),
            provider.Instance(TT(ActiveOrderFortyFirstArgKey()), null),
            provider.Instance(TT(ActiveOrderFortySecondArgKey()), null),
            provider.Instance(TT(ActiveOrderFortyThirdArgKey()), null),
            provider.Instance(TT(OrderTypeToken2()), null),
        )
    }
}
