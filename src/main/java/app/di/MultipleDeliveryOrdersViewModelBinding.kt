package app.di

import di.bindings.ProviderScope
import di.core.KClassFactory
import ua.com.renritra.screen.flow.createorder.dialog.MultipleDeliveryOrdersViewModel

// Maps MultipleDeliveryOrdersViewModel to a factory that resolves its constructor argument from the injector.
class MultipleDeliveryOrdersViewModelBinding : Function1<ProviderScope<*>, Pair<Class<MultipleDeliveryOrdersViewModel>, () -> MultipleDeliveryOrdersViewModel>> {
    /**
     * Each call of the returned lambda resolves the argument again and builds a new instance.
     */
    override fun invoke(provider: ProviderScope<*>): Pair<Class<MultipleDeliveryOrdersViewModel>, () -> MultipleDeliveryOrdersViewModel> = MultipleDeliveryOrdersViewModel::class.java to {
        // Only one dependency is needed. If it is not bound, the failure comes when the lambda
        // runs.
        MultipleDeliveryOrdersViewModel(
            provider.injector.get(KClassFactory.create(MultipleDeliveryOrdersArgKey()), null),
        )
    }
}
