package app.di

import di.bindings.ProviderScope
import di.core.KClassFactory
import ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel

// Maps ActiveOrderChangeViewModel to a factory that resolves every constructor argument from the injector.
class ActiveOrderChangeViewModelBinding : Function1<ProviderScope<*>, Pair<Class<ActiveOrderChangeViewModel>, () -> ActiveOrderChangeViewModel>> {
    /**
     * The lambda builds a new instance on each call. Arguments are resolved lazily, at that time.
     */
    override fun invoke(provider: ProviderScope<*>): Pair<Class<ActiveOrderChangeViewModel>, () -> ActiveOrderChangeViewModel> =
        ActiveOrderChangeViewModel::class.java to {
            // The keys follow constructor parameter order, so reordering them breaks the call. The
            // last argument uses UserCardProviderTypeKey rather than UserCardProviderKey.
            ActiveOrderChangeViewModel(
                provider.injector.get(KClassFactory.create(ActiveOrderFetcherKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeSecondArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeThirdArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeFourthArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeFifthArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeSixthArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeSeventhArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeEighthArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeNinthArgKey()), null),
                provider.injector.get(KClassFactory.create(ActiveOrderChangeTenthArgKey()), null),
                provider.injector.get(KClassFactory.create(UserCardProviderTypeKey()), null),
            )
        }
}
