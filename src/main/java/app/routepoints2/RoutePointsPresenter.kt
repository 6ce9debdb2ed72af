/*
 * Implements the flow's action interface by forwarding actions to either the order navigator or
 * the morph navigator, filling in arguments from the two data providers. Back navigation and the
 * per-item edit, delete, toggle, details, reorder, remove and add actions go to the morph
 * navigator. Closing, links, options, order details, rider and route-point selection, and item
 * choice go to the order navigator. The presenter holds no state beyond its constructor
 * dependencies.
 */
package app.routepoints2

import android.view.View
import app.order.ui.UiCarClass
import navigation.FlowInteractor
import navigation.OrderActionsListener
import navigation.OrderRoutePointsDataProvider
import app.address.OrderOptions

class RoutePointsPresenter(
    private val navigator: OrderActionsListener,
    private val morphNavigator: RoutePointsMorphNavigator,
    private val dataProvider: FlowInteractor.DataProvider,
    private val orderDataProvider: OrderRoutePointsDataProvider
) : FlowInteractor.Actions {

    private val intermediatePointsCount: Int
        get() =
            when {
                // This follows the same rule as the coordinator: 0 for a fixed route, else the
                // order cost's finalCost, or 0 when there is no cost.
                orderDataProvider.isRouteFixed -> 0
                else -> dataProvider.orderCost?.finalCost ?: 0
            }

    private val finishPointAddress: String
        get() = dataProvider.orderCost?.currencySymbol ?: ""

    override fun goBack() {
        morphNavigator.navigateBack()
    }

    override fun closeScreen() {
        navigator.closeScreen()
    }

    override fun openOrderDetails() {
        // This uses the order's own uid, while editIntermediateAndFinishRoutePoints takes the uid
        // from orderDataProvider.
        navigator.openOrderDetails(dataProvider.order.uid, dataProvider.orderOptions)
    }

    override fun openCurrentOrder() {
        // Without a rider nothing is opened and no fallback runs.
        dataProvider.rider?.let {
            navigator.openRider(it)
        }
    }

    override fun selectStartRoutePoint(view: View) {
        navigator.openRoutePointSelection("SELECT_START_ROUTE_POINT", routePoint = dataProvider.startPoint,
            isStartPoint = true)
    }

    override fun selectFinishRoutePoint(view: View) {
        // finishPoints may be null as well as empty, and both cases pass a null routePoint.
        navigator.openRoutePointSelection("SELECT_SELECT_FINISH_ROUTE_POINT", routePoint = dataProvider.finishPoints?.firstOrNull(),
            isStartPoint = false)
    }

    override fun selectFinishPointForEdit(view: View) {
        navigator.openRoutePointSelection("SELECT_SELECT_FINISH_ROUTE_POINT", routePoint = dataProvider.finishPoints?.firstOrNull(),
            isStartPoint = false, isEditMode = true)
    }

    override fun editIntermediateAndFinishRoutePoints(view: View) {
        navigator.editRoutePoints(orderDataProvider.orderUid, intermediatePointsCount, finishPointAddress, view)
    }

    override fun openLink(url: String?) {
        navigator.openLink(url)
    }

    override fun openUrlWithTitle(title: String?, url: String?) {
        navigator.openUrlWithTitle(title, url)
    }

    override fun openOrderOptions(currentOrderOptions: OrderOptions) {
        navigator.openOrderOptions(currentOrderOptions)
    }

    override fun editItem(selectedItem: UiCarClass) {
        morphNavigator.editItem(selectedItem)
    }

    override fun deleteItem(stop: UiCarClass) {
        morphNavigator.deleteItem(stop)
    }

    override fun toggleItem(selectedItem: UiCarClass) {
        morphNavigator.toggleItem(selectedItem)
    }

    override fun chooseItem(selectedItem: UiCarClass) {
        // Unlike the other item actions, choosing goes to the order navigator rather than the
        // morph navigator.
        navigator.chooseRoutePoint(selectedItem)
    }

    override fun showItemDetails(selectedItem: UiCarClass) {
        morphNavigator.showItemDetails(selectedItem)
    }

    override fun reorderItem(stopItem: UiCarClass) {
        morphNavigator.reorderItem(stopItem)
    }

    override fun removeItem(stopItem: UiCarClass) {
        morphNavigator.removeItem(stopItem)
    }

    override fun addItem(stopItem: UiCarClass) {
        morphNavigator.addItem(stopItem)
    }
}
