package app.di

import org.kodein.di.generic.instance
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
        // The positional keys follow the constructor order. The cancel reasons, safety items and
        // the driver search groups are resolved by type like the others; the keyed ones
        // (BookingTypeToken, SectionTextLookupKey, DateTimeTypeToken, CitySettingsSourceTypeKey,
        // OrderTypeToken2) name the type they stand for.
        ActiveOrderViewModel(
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(BookingTypeToken()), null),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(SectionTextLookupKey()), null),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(DateTimeTypeToken()), null),
            provider.Instance(TT(CitySettingsSourceTypeKey()), null),
            provider.Instance(TT(OrderTypeToken2()), null),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
        )
    }
}
