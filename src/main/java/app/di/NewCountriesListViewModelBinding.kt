package app.di

import di.bindings.ProviderScope
import di.core.KClassFactory
import ua.com.renritra.screen.flow.countrylist.newversion.NewCountriesListViewModel

// Maps NewCountriesListViewModel to a factory that resolves every constructor argument from the injector.
class NewCountriesListViewModelBinding : Function1<ProviderScope<*>, Pair<Class<NewCountriesListViewModel>, () -> NewCountriesListViewModel>> {
    /**
     * Three dependencies are resolved each time the factory lambda runs, not when the pair is
     * made.
     */
    override fun invoke(provider: ProviderScope<*>): Pair<Class<NewCountriesListViewModel>, () -> NewCountriesListViewModel> =
        NewCountriesListViewModel::class.java to {
            // The argument order must match the constructor parameter order.
            NewCountriesListViewModel(
                provider.injector.get(KClassFactory.create(NewCountriesListFirstArgKey()), null),
                provider.injector.get(KClassFactory.create(NewCountriesListSecondArgKey()), null),
                provider.injector.get(KClassFactory.create(NewCountriesListThirdArgKey()), null),
            )
        }
}
