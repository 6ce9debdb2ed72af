/*
 * Answers MainActivity's order-flow and order-action callbacks. Each callback either changes the
 * container fragment through OrderFlowFragments or opens another screen through ActivityNavigator,
 * AutocompleteNavigator, DeliveryHostNavigator or AutocompleteLauncher. The fragment manager and
 * view model are read from the activity on every access. Moving from the request flow to an order
 * always pops the back stack first and then posts the show call to a main-looper handler 50 ms
 * later. Many user-triggered openings run inside activity.runFilteredAction, and several log a
 * named event in the same block.
 */
package order.flow

import app.order4.OrderSystem
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import app.address.OrderOptions
import app.address.OrderRequest
import app.address.UIAddress
import app.delivery.orderflow.OrderFlowListener
import ua.com.renritra.models.AutocompleteSelectAddressMode
import app.delivery2.DeliveryUIOrderRequest
import app.mapping.findOrderFlowHost
import app.navigation.ActivityNavigator
import app.order.model.DeliveryActiveOrder
import app.order.ui.Rider
import app.order.ui.UiCarClass
import app.ui.CrashlyticsLogger
import app.ui.cells.DeliveryHostNavigator
import address.select.AutocompleteNavigator
import app.route.contract.OrderInfoContract
import java.util.Date
import order2.UIOrderOptions
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.flow.autocomplete.AutocompleteLauncher
import items.ItemList
import ua.com.renritra.screen.flow.MainActivityViewModel
import app.orderflow.OrderActionsListener

class OrderFlowNavigator(private val activity: MainActivity) : OrderActionsListener, OrderFlowListener {
    /**
     * Bound to the main looper, so the delayed show calls run on the main thread, where fragment
     * transactions are made.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A getter rather than a stored value, so every access reads the activity's current manager.
     */
    private val supportFragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    private val activityViewModel: MainActivityViewModel
        get() = activity.viewModel

    /**
     * Clears the route point before popping. popBackStackImmediate can throw, for example after
     * the state is saved. Any exception is logged and swallowed, so callers continue and still
     * schedule their delayed show.
     */
    private fun popBackStack() {
        activityViewModel.setRoutePoint(null)
        try {
            supportFragmentManager.popBackStackImmediate()
        } catch (x: Exception) {
            CrashlyticsLogger.logError(x)
        }
    }

    /**
     * The pop removes the flow fragment that showOrderRequest added to the back stack. Home was
     * removed outside the back stack, so showHomeFragment adds it again. Both calls share one try,
     * so home is not shown if the pop throws.
     */
    override fun close() {
        activityViewModel.setRoutePoint(null)
        activity.showDefaultMapMode()
        try {
            supportFragmentManager.popBackStackImmediate()
            OrderFlowFragments.showHomeFragment(supportFragmentManager)
        } catch (x: Exception) {
            CrashlyticsLogger.logError(x)
        }
    }

    override fun openFinishPointSelection(routePoint: UIAddress?, otherRoutePoint: UIAddress?) {
        DeliveryHostNavigator.open(activity, AutocompleteSelectAddressMode.SelectFinishRoutePoint, routePoint, otherRoutePoint)
    }

    override fun openStartPointSelection(routePoint: UIAddress?, otherRoutePoint: UIAddress?) {
        DeliveryHostNavigator.open(activity, AutocompleteSelectAddressMode.SelectStartRoutePoint, routePoint, otherRoutePoint)
    }

    override fun openFirstRoutePoint(sharedView: View) {
        // A missing host gives null stops. A non-null state of another type throws
        // ClassCastException. An empty list gives a null routePoint.
        val stops =
            (activity.findOrderFlowHost()?.state() as OrderInfoContract.OrderInfoState?)?.routePoints
        val routePoint = stops?.firstOrNull()
        AutocompleteNavigator.openFinishPoint(activity, routePoint)
    }

    override fun openOrderScreen(
        openMode: String,
        isEconom: Boolean,
        routePoint: UIAddress?,
        isFixMode: Boolean,
        shouldShowEstimatePrices: Boolean,
        shouldShowFreeAddress: Boolean,
        orderOptions: OrderOptions?,
        shouldSaveAddress: Boolean
    ) {
        // Arguments are positional in the callee's order, which swaps shouldShowEstimatePrices and
        // isFixMode compared with this method's parameter list.
        AutocompleteNavigator.openRoutePoint(activity, routePoint, isEconom, shouldShowEstimatePrices, isFixMode, shouldShowFreeAddress, orderOptions, shouldSaveAddress)
    }

    override fun openActiveOrder(activeOrder: DeliveryActiveOrder, uiOrderRequest: DeliveryUIOrderRequest, isSuperapp: Boolean) {
        if (!isSuperapp) {
            // The payment method is stored in the activity view model only outside superapp mode.
            activityViewModel.setPaymentMethod(uiOrderRequest.paymentMethod)
        }
        popBackStack()
        // The order flow is shown shortly after the back stack has been popped.
        handler.postDelayed({
            // Only the UID and the request are passed, so isRoot, isSuperapp and orderAction take
            // their defaults.
            OrderFlowFragments.showDeliveryOrderFlow(
                supportFragmentManager, activeOrder.UID, uiOrderRequest = uiOrderRequest
            )
        }, 50)
    }

    override fun openOrderByUid(orderUid: String, uiOrderRequest: OrderRequest, isSuperapp: Boolean) {
        if (!isSuperapp) {
            // Here the payment comes from OrderRequest.payment, not from a delivery request's
            // paymentMethod.
            activityViewModel.setPaymentMethod(uiOrderRequest.payment)
        }
        popBackStack()
        // The order flow is shown shortly after the back stack has been popped.
        handler.postDelayed({
            // No orderSystem is passed, so showOrderFlow takes its non-delivery branch and shows
            // an ActiveOrderFragment.
            OrderFlowFragments.showOrderFlow(
                supportFragmentManager,
                orderUid,
                uiOrderRequest = uiOrderRequest
            )
        }, 50)
    }

    override fun openOrder(orderUid: String, orderSystem: OrderSystem) {
        activity.openOrderDetails(orderUid, null, orderSystem)
    }

    override fun showItem(item: UiCarClass) {
        activity.runFilteredAction {
            ActivityNavigator.openRideHailingDelivery(
                activity,
                item
            )
        }
    }

    override fun showCommentForDriver(comment: String?) {
        activity.runFilteredAction {
            // The event is logged in the same filtered block as the navigation, just before it.
            activityViewModel.logEvent("Comment For Driver")
            ActivityNavigator.openOrderComment(
                activity,
                comment
            )
        }
    }

    override fun openHelp() {
        ActivityNavigator.openDebt(activity)
    }

    override fun showPromptDialog(title: String?, body: String?) {
        activity.runFilteredAction {
            ActivityNavigator.DialogNavigator.showFareUnavailableDialog(
                activity,
                title,
                body
            )
        }
    }

    override fun editOtherOptions(currentOptions: UIOrderOptions) {
        activity.runFilteredAction {
            activityViewModel.logEvent("Edit Other Options")
            ActivityNavigator.openOrderOptions(
                activity,
                currentOptions
            )
        }
    }

    override fun editPaymentType() {
        activity.runFilteredAction {
            activityViewModel.logEvent("Edit Payment Type")
            ActivityNavigator.openPaymentsList(activity)
        }
    }

    /**
     * Only the date goes on to the planned-trip screen.
     */
    override fun scheduleTrip(datetime: Date?, paymentMethod: OrderOptions?) {
        activity.runFilteredAction {
            activityViewModel.logEvent("Schedule Trip")
            ActivityNavigator.openPlannedTrip(
                activity,
                datetime
            )
        }
    }

    override fun showOrderRequest(orderRequest: OrderRequest, routePointTypeInt: Int, currencySymbol: String, sharedView: View) {
        ActivityNavigator.openMultiRoutePoints(
            activity,
            orderRequest,
            routePointTypeInt,
            currencySymbol,
            sharedView
        )
    }

    override fun editRiderInfo(rider: Rider) {
        activity.runFilteredAction {
            activityViewModel.logEvent("Edit Rider Info")
            ActivityNavigator.openEvvaRia(activity, rider)
        }
    }

    override fun showPaymentTypes() {
        activity.runFilteredAction { ActivityNavigator.openPaymentsList(activity) }
    }

    override fun showDriverComment(comment: String?) {
        activity.runFilteredAction { ActivityNavigator.openOrderComment(activity, comment) }
    }

    /** The created (or already existing) order: the flow leaves and its active order shows. */
    override fun selectActiveOrder(orderUid: String, flowState: ItemList, isDuplicateOrder: Boolean) {
        // flowState and isDuplicateOrder do not change the path. The order is shown with every
        // default, so it always lands in ActiveOrderFragment.
        popBackStack()
        handler.postDelayed({ OrderFlowFragments.showOrderFlow(supportFragmentManager, orderUid) }, 50)
    }

    /**
     * Cancelling, aborting and error 1102 all take the same close path, which also brings home
     * back.
     */
    override fun cancelActiveOrder() = close()

    override fun abortRequest() = close()

    override fun handleError1102() = close()

    /**
     * Unlike close, this only pops, with no home re-add and no map-mode reset.
     */
    override fun closeScreen() = popBackStack()

    /** The order the rider picked in the chooser of open orders. */
    override fun sendTrackingEvent(orderUid: String, orderSystem: OrderSystem?) = openOrder(orderUid, orderSystem ?: OrderSystem.RIDE)

    /**
     * The UID is not used. Only the options editor opens.
     */
    override fun openOrderDetails(orderUid: String, orderOptions: UIOrderOptions) = editOtherOptions(orderOptions)

    override fun openRoutePointSelection(requestKey: String, routePoint: UIAddress?, isStartPoint: Boolean, isEditMode: Boolean) {
        // By the positional order used in openOrderScreen, this passes isEconom=false,
        // shouldShowEstimatePrices=isEditMode, isFixMode=isStartPoint,
        // shouldShowFreeAddress=false, orderOptions=null and shouldSaveAddress=isStartPoint.
        AutocompleteNavigator.openRoutePoint(activity, routePoint, false, isEditMode, isStartPoint, false, null, isStartPoint)
    }

    override fun editRoutePoints(orderUid: String, intermediatePointsCount: Int, finishPointAddress: String, sharedElement: View) {
        // Only the shared element reaches the activity. The order UID, count and address do not.
        activity.editIntermediateAndFinishRoutePoints(sharedElement)
    }

    override fun openLink(url: String?) {
        // A null URL does nothing.
        url?.let(activity::openUrl)
    }

    /**
     * The raw address string is wrapped in a UIAddress before the finish-point screen opens.
     */
    override fun openAddress(address: String) = AutocompleteNavigator.openFinishPoint(activity, UIAddress(address))

    /**
     * The new stop starts from the activity's current address.
     */
    override fun addStop() = AutocompleteLauncher.addRoutePoint(activity, activity.getCurrentAddress())
}
