package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.delivery.presentation.screen.activeorder.DeliveryActiveOrderViewModel

// Maps DeliveryActiveOrderViewModel to a factory that resolves every constructor argument from the injector.
class DeliveryActiveOrderViewModelBinding : Function1<NoArgSimpleBindingKodein<*>, Pair<Class<DeliveryActiveOrderViewModel>, () -> DeliveryActiveOrderViewModel>> {
    /**
     * None of the dependencies is resolved until the returned lambda is called; each call builds a
     * new instance. The arguments follow the constructor order.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<DeliveryActiveOrderViewModel>, () -> DeliveryActiveOrderViewModel> = DeliveryActiveOrderViewModel::class.java to {
        DeliveryActiveOrderViewModel(
            provider.instance(),
            provider.Instance(TT(OrderActionsKey()), null),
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
        )
    }
}
