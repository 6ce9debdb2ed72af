/*
 * Adapts the interactor's OrderNavigator callbacks to the host. Screen changes go to
 * OrderFlowHostNavigator, bottom-sheet dialogs go to OrderFlowHostView, and arguments are filled
 * in from the two data providers. It keeps no state of its own, so each call reads current values
 * at the moment it runs.
 */
package ua.com.renritra.screen.flow.createorder.delegates

import android.view.View
import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowDataProvider
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowHostNavigator
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor

class OrderFlowInteractorNavigatorHelper(
        private val navigator: OrderFlowHostNavigator,
        private val morphNavigator: OrderFlowHostView,
        private val dataProvider: OrderFlowInteractor.OrderDataProvider,
        private val orderDataProvider: OrderFlowDataProvider
) : OrderFlowInteractor.OrderNavigator {

    /**
     * Computed on every read: while the cost is dirty the price is reported as 0, so a stale price
     * of 120 becomes 0; otherwise dataProvider.price passes through.
     */
    private val currentPrice get() = if (orderDataProvider.isCostDirty()) 0 else dataProvider.price

    override fun addFinishRoutePoint(view: View) {
        navigator.addFinishRoutePoint(view)
    }

    override fun editIntermediateAndFinishRoutePoints(view: View) {
        navigator.editMultiRoutePoints(orderDataProvider.provideOrderRequest(), currentPrice, view)
    }

    override fun selectBusPassengersCount(item: UICarClass) {
        morphNavigator.showBottomSheetDialogBusPassengersCount(item)
    }

    override fun selectOrderTime() {
        navigator.selectOrderTime(dataProvider.orderTime.orderTime, dataProvider.getCarClass())
    }

    /**
     * When getRider returns null, nothing is navigated and the call is silently dropped.
     */
    override fun selectRider() {
        dataProvider.getRider()?.let {
            navigator.selectEvvaRia(it)
        }
    }

    override fun selectDeliveryCarType(itemPrev: UICarClass, item: UICarClass) {
        navigator.selectDeliveryCarType(itemPrev, item)
    }

    override fun selectDriverCarType(item: UICarClass) {
        morphNavigator.showBottomSheetDialogTransmissionType(item)
    }

    override fun selectKidsCarType(item: UICarClass) {
        morphNavigator.showBottomSheetDialogKidsCarSeatType(item)
    }

    /**
     * Pool has a precondition: if the pool order cannot be created yet, the pool checklist opens
     * instead of the car class info dialog.
     */
    override fun selectPoolCarType(item: UICarClass) {
        if (orderDataProvider.isPoolOrderCanBeCreated()) {
            morphNavigator.showBottomSheetDialogCarClassInfo(item)
        } else {
            navigator.showPoolChecklist()
        }
    }

    override fun selectCommentForDriver(comment: String?) {
        navigator.selectCommentForDriver(comment)
    }

    override fun selectOrderPrice() {
        morphNavigator.showOrderAlnoLio()
    }

    override fun selectPaymentType() {
        navigator.selectPaymentType()
    }

    /**
     * flowStepItem is ignored, and without a start route point no entrance screen opens.
     */
    override fun selectStartRoutePointEntrance(flowStepItem: FlowStepItem, view: View, transitionName: String) {
        dataProvider.getStartRoutePoint()?.let {
            navigator.clickEntrance(view, transitionName, it)
        }
    }

    /**
     * Uses the first intermediate-or-finish point as the current address, or null when the list is
     * null or empty, and passes false for the start-point flag.
     */
    override fun selectFinishRoutePoint(view: View) {
        navigator.selectDestinationPlace(
                view,
                view.transitionName,
                "SELECT_SELECT_FINISH_ROUTE_POINT",
                false,
                dataProvider.getIntermediateAndFinishRoutePoints()?.firstOrNull(),
                false
        )
    }

    /**
     * Same transition in start mode: the current start point is passed and the start-point flag is
     * true, while fromMainScreen stays false.
     */
    override fun selectStartRoutePoint(view: View) {
        navigator.selectDestinationPlace(
                view,
                view.transitionName,
                "SELECT_START_ROUTE_POINT",
                false,
                dataProvider.getStartRoutePoint(),
                true
        )
    }

    override fun showBottomSheetDialogCarClassInfo(item: UICarClass) {
        morphNavigator.showBottomSheetDialogCarClassInfo(item)
    }

    override fun selectOrderOptions(currentOrderOptions: UIOrderOptions) {
        navigator.selectOrderOptions(currentOrderOptions)
    }
}
