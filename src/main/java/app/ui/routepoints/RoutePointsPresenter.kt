/*
 * Turns route-point UI events into navigation calls. Start and finish selection read addresses
 * from the tracking data provider and open pickers through OrderFlowListener. Confirm adds a stop,
 * and every tracking update triggers a morph through MorphNavigator.
 */
package app.ui.routepoints

import android.view.View
import app.delivery.orderflow.MorphNavigator
import app.delivery.orderflow.OrderDataProvider
import app.delivery.orderflow.OrderFlowListener
import app.order.interactor.DeliveryFlowInteractor
import app.order.interactor.TrackingViewModel
import app.route.contract.FlowInteractor

/**
 * Презентер для управления точками маршрута
 */
class RoutePointsPresenter(
    private val navigator: OrderFlowListener,
    private val morphNavigator: MorphNavigator,
    private val dataProvider: DeliveryFlowInteractor.TrackingListener,
    private val orderDataProvider: OrderDataProvider
) : FlowInteractor.RoutePointsListener, TrackingViewModel.TrackingCallback {

    /**
     * Passes only the first finish address, which is null when the list is null or empty. The
     * clicked view is not used.
     */
    override fun selectStartRoutePoint(view: View) {
        navigator.openStartPointSelection(dataProvider.getStartAddress(), dataProvider.getFinishAddresses()?.firstOrNull())
    }

    override fun selectFinishRoutePoint(view: View) {
        navigator.openFinishPointSelection(dataProvider.getStartAddress(), dataProvider.getFinishAddresses()?.firstOrNull())
    }

    /**
     * This is intentionally a no-op here, like onCancel and onItemClick.
     */
    override fun editIntermediateAndFinishRoutePoints(view: View) {
    }

    /**
     * Sends the address text straight to the navigator, with no checks or formatting.
     */
    override fun setText(address: String) {
        navigator.openAddress(address)
    }

    override fun onCancel() {
    }

    override fun onItemClick(view: View) {
    }

    override fun onConfirm() {
        navigator.addStop()
    }

    override fun onTrackingUpdate() {
        morphNavigator.morph()
    }
}
