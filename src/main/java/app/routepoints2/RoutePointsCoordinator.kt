/*
 * Turns route-point screen events into calls on the order navigator and the route-points host,
 * reading order state from the form presenter and the order data provider. It keeps no state of
 * its own. The two derived values are recomputed from those providers each time they are read.
 */
package app.routepoints2

import android.view.View
import app.orderflow.OrderActionsListener
import order5.OrderFormPresenter
import navigation.OrderDataProvider
import screens.RoutePointsFlow
import screens.RoutePointsScreen

class RoutePointsCoordinator(
    private val navigator: OrderActionsListener,
    private val morphNavigator: RoutePointsHost,
    private val dataProvider: OrderFormPresenter,
    private val orderDataProvider: OrderDataProvider
) : RoutePointsScreen.Listener, RoutePointsFlow.RoutePointsListener {

    private val intermediatePointsCount: Int
        get() =
            when {
                // A fixed route yields 0; otherwise the value is the cost's finalCost, or 0 when
                // no cost is loaded.
                orderDataProvider.isRouteFixed -> 0
                else -> dataProvider.cost?.finalCost ?: 0
            }

    private val finishPointAddress: String
        get() = dataProvider.cost?.currencySymbol ?: ""

    override fun goBack() {
        morphNavigator.handleBack()
    }

    override fun closeScreen() {
        navigator.closeScreen()
    }

    override fun openOrderRoute() {
        navigator.openOrderDetails(orderDataProvider.orderUid, dataProvider.orderOptions)
    }

    override fun selectStartRoutePoint(view: View) {
        navigator.openRoutePointSelection("SELECT_START_ROUTE_POINT", routePoint = dataProvider.startAddress,
            isStartPoint = true)
    }

    override fun selectFinishRoutePoint(view: View) {
        // Only the first route point is passed, or null when the list is empty; the edit variant
        // below differs only by isEditMode.
        navigator.openRoutePointSelection("SELECT_SELECT_FINISH_ROUTE_POINT", routePoint = dataProvider.routePoints.firstOrNull(),
            isStartPoint = false)
    }

    override fun selectFinishPointForEdit(view: View) {
        navigator.openRoutePointSelection("SELECT_SELECT_FINISH_ROUTE_POINT", routePoint = dataProvider.routePoints.firstOrNull(),
            isStartPoint = false, isEditMode = true)
    }

    override fun editIntermediateAndFinishRoutePoints(view: View) {
        // Both derived values are read at call time, so they reflect the providers' current state.
        navigator.editRoutePoints(orderDataProvider.orderUid, intermediatePointsCount, finishPointAddress, view)
    }

    override fun openLink(url: String?) {
        navigator.openLink(url)
    }
}
