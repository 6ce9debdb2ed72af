/*
 * Pairs OrderDetailsViewModel's class with a factory that builds a new instance on each call. Of
 * its eight arguments, the fourth is resolved through VehicleTypeToken (ScreenTracker) and the
 * fifth through EventTypeToken (PropertyEventTracker). The rest take the type each constructor
 * parameter declares, so reordering parameters moves those two tokens' targets.
 */
package app.di

import ua.com.renritra.screen.orderdetails.OrderDetailsViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class OrderDetailsViewModelProvider :
    (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<OrderDetailsViewModel>, () -> OrderDetailsViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<out Any>): Pair<Class<OrderDetailsViewModel>, () -> OrderDetailsViewModel> =
        OrderDetailsViewModel::class.java to {
            OrderDetailsViewModel(
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(VehicleTypeToken()),
                scope.instance(EventTypeToken()),
                scope.instance(),
                scope.instance(),
                scope.instance()
            )
        }
}
