/*
 * Pairs NewCountriesListViewModel's class with a factory lambda that builds a new instance from
 * three injected dependencies on every call.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.countrylist.newversion.NewCountriesListViewModel

// Maps NewCountriesListViewModel to a factory that resolves every constructor argument from the injector.
class NewCountriesListViewModelBinding : Function1<NoArgSimpleBindingKodein<*>, Pair<Class<NewCountriesListViewModel>, () -> NewCountriesListViewModel>> {
    /**
     * Returns without touching the injector; a missing binding fails only when the lambda runs.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<NewCountriesListViewModel>, () -> NewCountriesListViewModel> =
        NewCountriesListViewModel::class.java to {
            // Each instance() infers its type from its slot, so order must match the constructor.
            NewCountriesListViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
            )
        }
}
