/*
 * Pairs MultipleDeliveryOrdersViewModel's class with a factory lambda that builds a fresh instance
 * from one injected dependency on each call.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.createorder.dialog.MultipleDeliveryOrdersViewModel

// Maps MultipleDeliveryOrdersViewModel to a factory that resolves its constructor argument from the injector.
class MultipleDeliveryOrdersViewModelBinding : Function1<NoArgSimpleBindingKodein<*>, Pair<Class<MultipleDeliveryOrdersViewModel>, () -> MultipleDeliveryOrdersViewModel>> {
    /**
     * Only the pair is built here; resolution waits until the lambda runs.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<MultipleDeliveryOrdersViewModel>, () -> MultipleDeliveryOrdersViewModel> = MultipleDeliveryOrdersViewModel::class.java to {
        // The single argument's type is inferred from the constructor parameter.
        MultipleDeliveryOrdersViewModel(
            provider.instance(),
        )
    }
}
