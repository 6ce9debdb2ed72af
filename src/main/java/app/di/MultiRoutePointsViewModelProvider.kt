/*
 * Builds the class-and-factory pair for MultiRoutePointsViewModel. The first two arguments are
 * resolved through explicit tokens, giving OrderUpdateApi and ScreenTracker. The third is inferred
 * from the constructor parameter type. All three are looked up again on each factory call.
 */
package app.di

import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MultiRoutePointsViewModelProvider :
    (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<MultiRoutePointsViewModel>, () -> MultiRoutePointsViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<out Any>): Pair<Class<MultiRoutePointsViewModel>, () -> MultiRoutePointsViewModel> =
        MultiRoutePointsViewModel::class.java to {
            MultiRoutePointsViewModel(
                scope.instance(MultiRoutePointTypeToken()),
                scope.instance(ChannelListTypeToken()),
                scope.instance()
            )
        }
}
