package app.di

import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsViewModel
import wc.j_2

/**
 * Pairs MultiRoutePointsViewModel's class with a lazy factory resolving three dependencies from
 * scope.
 */
class MultiRoutePointsViewModelProvider :
    (j_2<out Any>) -> Pair<Class<MultiRoutePointsViewModel>, () -> MultiRoutePointsViewModel> {
    override fun invoke(scope: j_2<out Any>): Pair<Class<MultiRoutePointsViewModel>, () -> MultiRoutePointsViewModel> =
        MultiRoutePointsViewModel::class.java to {
            // First two arguments pass explicit tokens, naming OrderUpdateApi and ScreenTracker;
            // the third is inferred from the parameter.
            MultiRoutePointsViewModel(
                scope.instance(MultiRoutePointTypeToken()),
                scope.instance(ChannelListTypeToken()),
                scope.instance()
            )
        }
}
