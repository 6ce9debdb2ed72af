package app.ui.routepoints

import android.view.View
import app.delivery.orderflow.MorphNavigator
import app.delivery.orderflow.OrderDataProvider
import app.delivery.orderflow.OrderFlowListener
import app.order.interactor.TrackingComponent
import app.order.interactor.TrackingViewModel
import routeflow.FlowInteractor

/**
 * Презентер для управления точками маршрута
 */
class RoutePointsPresenter(
    private val navigator: OrderFlowListener,
    private val morphNavigator: MorphNavigator,
    private val dataProvider: TrackingComponent.TrackingListener,
    private val orderDataProvider: OrderDataProvider
) : FlowInteractor.RoutePointsListener, TrackingViewModel.TrackingCallback {

    /**
     * When the address list is null or empty, the second argument is null.
     */
    override fun selectStartRoutePoint(view: View) {
        navigator.openStartPointSelection(dataProvider.getStartAddress(), dataProvider.getFinishAddresses()?.firstOrNull())
    }

    override fun selectFinishRoutePoint(view: View) {
        // This passes the same current address and first listed address as the start-point
        // selection does.
        navigator.openFinishPointSelection(dataProvider.getStartAddress(), dataProvider.getFinishAddresses()?.firstOrNull())
    }

    /**
     * This is intentionally a no-op here, like onDismiss and onRouteClick.
     */
    override fun editIntermediateAndFinishRoutePoints(view: View) {
    }

    override fun onAddressSelected(address: String) {
        navigator.openAddress(address)
    }

    override fun onDismiss() {
    }

    override fun onRouteClick(view: View) {
    }

    override fun onAddStop() {
        navigator.addStop()
    }

    /**
     * Every tracking update triggers a morph, with no check on what changed.
     */
    override fun onTrackingUpdate() {
        morphNavigator.morph()
    }
}
