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
        // There are 44 positional arguments, whose keys follow the constructor order. Some
        // positions use shared keys, such as SectionTextLookupKey at the eighth and
        // CitySettingsSourceTypeKey at the twenty-fifth. Inserting or removing a key shifts every
        // later argument.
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
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(DateTimeTypeToken()), null),
            provider.Instance(TT(SearchTypeToken()), null),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(CitySettingsSourceTypeKey()), null),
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
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(OrderTypeToken2()), null),
        )
    }
}
