/*
 * Builds the lookup entry for ActiveOrderChangePaymentMethodViewModel: invoke returns its Class
 * object paired with a lambda that constructs a new view model from four dependencies resolved
 * through the Kodein binding context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.activeorderchangepayment.ActiveOrderChangePaymentMethodViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class ActiveOrderChangePaymentMethodViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<ActiveOrderChangePaymentMethodViewModel>, () -> ActiveOrderChangePaymentMethodViewModel> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<ActiveOrderChangePaymentMethodViewModel>, () -> ActiveOrderChangePaymentMethodViewModel> {
        val result: Class<ActiveOrderChangePaymentMethodViewModel> = ActiveOrderChangePaymentMethodViewModel::class.java
        // The lambda captures provider, so the four instance() lookups run on each factory call
        // rather than when invoke runs, and each lookup's type is inferred from the constructor
        // parameter at its position.
        val factory: () -> ActiveOrderChangePaymentMethodViewModel = {
            ActiveOrderChangePaymentMethodViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance())
        }
        return result to factory
    }
}
