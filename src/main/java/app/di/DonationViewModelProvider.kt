/*
 * Pairs DonationViewModel's class with a factory lambda that, on every call, resolves ten bindings
 * from the captured scope and constructs a new DonationViewModel. No binding is looked up when
 * invoke runs; the lookups happen each time the lambda is called, so resolution is repeated for
 * every instance created.
 */
package app.di

import ua.com.renritra.screen.donation.DonationViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class DonationViewModelProvider :
    (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<DonationViewModel>, () -> DonationViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<out Any>): Pair<Class<DonationViewModel>, () -> DonationViewModel> =
        DonationViewModel::class.java to {
            DonationViewModel(
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance()
            )
        }
}
