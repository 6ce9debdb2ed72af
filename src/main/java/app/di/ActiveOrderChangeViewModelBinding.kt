/*
 * Pairs ActiveOrderChangeViewModel's class with a factory lambda; each call of that lambda
 * resolves eleven dependencies from the injector and builds a new instance.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel

// Maps ActiveOrderChangeViewModel to a factory that resolves every constructor argument from the injector.
class ActiveOrderChangeViewModelBinding : Function1<NoArgSimpleBindingKodein<*>, Pair<Class<ActiveOrderChangeViewModel>, () -> ActiveOrderChangeViewModel>> {
    /**
     * Nothing is resolved here, so a lookup failure shows up only when the returned lambda runs.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<ActiveOrderChangeViewModel>, () -> ActiveOrderChangeViewModel> =
        ActiveOrderChangeViewModel::class.java to {
            // Untyped instance() calls infer their type from the parameter slot; the first and
            // last slots use the untagged binding of the type their key captures.
            ActiveOrderChangeViewModel(
                provider.Instance(TT(ActiveOrderFetcherKey()), null),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.Instance(TT(UserCardProviderTypeKey()), null),
            )
        }
}
