package app.di

import app.usecases.order.CachedActiveOrderProvider
import di.core.typeToken
import di.scope.ProviderScope
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.screen.activeorderchangepayment.ActiveOrderChangePaymentMethodViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class ActiveOrderChangePaymentMethodViewModelProvider : (ProviderScope<Any>) -> Pair<Class<ActiveOrderChangePaymentMethodViewModel>, () -> ActiveOrderChangePaymentMethodViewModel> {
    /**
     * The view model is built in the lambda, not here, so registering it resolves nothing.
     */
    override fun invoke(provider: ProviderScope<Any>): Pair<Class<ActiveOrderChangePaymentMethodViewModel>, () -> ActiveOrderChangePaymentMethodViewModel> {
        val result: Class<ActiveOrderChangePaymentMethodViewModel> = ActiveOrderChangePaymentMethodViewModel::class.java
        // Each call looks up all four dependencies again. The argument order must match the
        // constructor's parameter order.
        val factory: () -> ActiveOrderChangePaymentMethodViewModel = {
            ActiveOrderChangePaymentMethodViewModel(
                provider.injector.get(typeToken<CachedActiveOrderProvider>(), null),
                provider.injector.get(typeToken<OrderSettingsApi>(), null),
                provider.injector.get(typeToken<GlobalErrorHandler>(), null),
                provider.injector.get(typeToken<ProfileRepository>(), null))
        }
        return result to factory
    }
}
