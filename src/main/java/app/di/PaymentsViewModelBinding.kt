/*
 * Supplies a Kodein binding body that pairs the PaymentsViewModel class with a factory lambda;
 * calling invoke resolves nothing itself.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.sidebar.wallet.PaymentsViewModel

class PaymentsViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<PaymentsViewModel>, () -> PaymentsViewModel> {

    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<PaymentsViewModel>, () -> PaymentsViewModel> {
        return PaymentsViewModel::class.java to {
            // Three dependencies are resolved by type each time the lambda runs, so every call
            // yields a new instance.
            PaymentsViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
            )
        }
    }
}
