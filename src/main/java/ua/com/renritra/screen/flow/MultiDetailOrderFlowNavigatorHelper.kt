/*
 * Implements order-flow host navigation by handing each request to MainActivity, Launcher or
 * AutocompleteLauncher. Leaving the flow clears the view model's route point and pops the
 * activity's fragment back stack. The view model and fragment manager are read from the activity
 * on every access rather than held, so they follow whatever the activity currently exposes.
 * Opening an active order pops the flow first, then posts the active-order screen on the main
 * looper so it is shown after the pop.
 */
package ua.com.renritra.screen.flow

import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.Date
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.models.mapper.map.UiAddressMapper
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.autocomplete.AutocompleteLauncher
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowHostNavigator
import ua.com.renritra.util.EvrivelLogger

class MultiDetailOrderFlowNavigatorHelper(
        private val activity: MainActivity
) : OrderFlowHostNavigator {

    /**
     * Handler on the main looper, used to defer the active-order transaction until after the
     * back-stack pop has run.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val viewModel: MainActivityViewModel get() = activity.viewModel
    private val activityFragmentManager get() = activity.supportFragmentManager

    /**
     * Clears the route point before popping so the next screen does not inherit the flow's
     * selected point. popBackStackImmediate throws if the activity has already saved its state;
     * that failure is logged and swallowed so navigation does not crash.
     */
    private fun resetAndPopBackStack() {
        viewModel.setRoutePoint(null)
        try {
            activityFragmentManager.popBackStackImmediate()
        } catch (e: Exception) {
            EvrivelLogger.log(e)
        }
    }

    /**
     * Opens autocomplete for the last intermediate or finish point. A missing interactor, list
     * or point passes null.
     */
    override fun addFinishRoutePoint(sharedView: View) {
        AutocompleteLauncher.addRoutePoint(activity, activity.findOrderFlowInteractor()
                ?.dataProvider()?.getIntermediateAndFinishRoutePoints()?.lastOrNull())
    }

    /**
     * Wraps the single shared view in a list and maps the UI address back to its domain form
     * before calling the activity.
     */
    override fun clickEntrance(
        sharedView: View, rootViewTransitionName: String,
        startRoutePoint: UIAddress
    ) = activity.clickEntrance(
            listOf(sharedView),
            rootViewTransitionName,
            UiAddressMapper().reverseMap(startRoutePoint),
            false
    )

    /**
     * Same steps as resetAndPopBackStack, plus switching the map back to its default mode before
     * the pop.
     */
    override fun closeOrderFlow() {
        viewModel.setRoutePoint(null)
        activity.showDefaultMapMode()
        try {
            activityFragmentManager.popBackStackImmediate()
        } catch (e: Exception) {
            EvrivelLogger.log(e)
        }
    }

    override fun editMultiRoutePoints(orderRequest: UIOrderRequest, orderPrice: Int, sharedView: View) {
        Launcher.editMultiRoutePoints(activity, orderRequest, orderPrice, sharedView)
    }

    /**
     * A duplicated order leaves the remembered payment method untouched; only a fresh order
     * records its payment method as the last one used. The 50 ms post runs the replace on a later
     * main-loop pass, after the immediate pop has finished.
     */
    override fun openActiveOrder(activeOrder: ActiveOrder, uiOrderRequest: UIOrderRequest, isDuplicate: Boolean) {
        if (!isDuplicate) viewModel.lastPaymentMethod = uiOrderRequest.paymentMethod
        resetAndPopBackStack()
        mainHandler.postDelayed({
             showActiveOrder(activityFragmentManager, activeOrder.UID,
                  uiOrderRequest = uiOrderRequest)
        }, 50L)
    }

    /**
     * Each selector below runs inside runFilteredAction so repeated taps do not launch the same
     * screen twice; the analytics event fires only when the click is accepted.
     */
    override fun selectCommentForDriver(comment: String?) {
        activity.runFilteredAction {
            viewModel.logEvent("Comment For Driver")
            Launcher.showOrderCommentActivity(activity, comment)
        }
    }

    override fun selectDeliveryCarType(itemPrev: UICarClass, item: UICarClass) {
        activity.runFilteredAction {
            Launcher.showDeliveryActivity(activity, itemPrev, item)
        }
    }

    /**
     * Not wrapped in runFilteredAction, unlike the other selectors; it starts autocomplete
     * directly with isPreviewOrderFlow fixed to false.
     */
    override fun selectDestinationPlace(
            sharedView: View, rootViewTransitionName: String, openMode: String,
            fromMainScreen: Boolean, currentAddress: UIAddress?, isStartRoutePoint: Boolean
    ) = AutocompleteLauncher.selectDestinationPlace(
            activity, currentAddress, fromMainScreen,
            isPreviewOrderFlow = false, isStartRoutePoint = isStartRoutePoint
    )

    override fun selectOrderOptions(currentOptions: UIOrderOptions) {
        activity.runFilteredAction {
            viewModel.logEvent("Edit Other Options")
            Launcher.showOrderOptionsActivity(activity, currentOptions)
        }
    }

    override fun selectOrderTime(time: Date?, carClass: UICarClass?) {
        activity.runFilteredAction {
            viewModel.logEvent("Schedule Trip")
            Launcher.selectOrderTimeModal(activity, time)
        }
    }

    override fun selectPaymentType() {
        activity.runFilteredAction {
            viewModel.logEvent("Edit Payment Type")
            Launcher.showPaymentsListActivity(activity)
        }
    }

    override fun selectEvvaRia(rider: UIRider) {
        activity.runFilteredAction {
            viewModel.logEvent("Edit Rider Info")
            Launcher.selectWhoRideModal(activity, rider)
        }
    }

    /**
     * Launches directly, without the repeated-tap filter and without an analytics event.
     */
    override fun showPayDebtActivity() = Launcher.showDebtActivity(activity)

    /**
     * Logs its event on every call, since it is not passed through runFilteredAction.
     */
    override fun showPoolChecklist() {
        viewModel.logEvent("Share checklist screen")
        Launcher.showPoolChecklistActivity(activity)
    }
}
