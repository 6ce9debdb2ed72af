package app.di

import app.usecases.order.CachedActiveOrderProvider
import di.core.typeToken
import di.scope.ProviderScope
import ua.com.renritra.screen.activeorderchangecarclass.ActiveOrderElsaNexViewModel

/**
 * Holds the scope so that dependency lookups wait until invoke is called.
 */
class ActiveOrderElsaNexViewModelFactory(
    private val provider: ProviderScope<Any>,
) : () -> ActiveOrderElsaNexViewModel {
    /**
     * Each call builds a new view model and looks up its three dependencies again.
     */
    override fun invoke(): ActiveOrderElsaNexViewModel {
        return ActiveOrderElsaNexViewModel(
            provider.injector.get(typeToken<CachedActiveOrderProvider>(), null),
            provider.injector.get(typeToken<CachedOrderOptionsProvider>(), null),
            provider.injector.get(typeToken<ChangeOrderOptionsUseCase>(), null))
    }
}
