package flow

import android.view.View
import app.address.OrderOptions
import deliveryflow.DeliveryOrderFlowHostNavigator
import orderflow.OrderFlowHostNavigator
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.flow.autocomplete.AutocompleteLauncher

/**
 * The ride and delivery order flows' navigation through their host activity, its view model and
 * the route point search.
 */
class FlowHostNavigator(private val activity: MainActivity) : OrderFlowHostNavigator, DeliveryOrderFlowHostNavigator {

    override fun navigate(
        openMode: String,
        animate: Boolean,
        product: OrderOptions?,
        isStartPointSelection: Boolean,
        keepRoute: Boolean,
        fromMainScreen: Boolean,
    ) {
        if (product != null) activity.viewModel.setSelectedProduct(product)
        activity.runFilteredAction {
            activity.viewModel.logEvent(openMode)
            // The search opens for a new order flow (as the main screen's drop-off field opens it): its pick starts the flow.
            AutocompleteLauncher.selectDestinationPlace(
                activity, activity.viewModel.getStartAddress(), fromMainScreen,
                isPreviewOrderFlow = true, isStartRoutePoint = isStartPointSelection
            )
        }
    }

    /** The search for a new stop starts from the rider's current address. */
    override fun addRoutePoint(sharedView: View) =
        AutocompleteLauncher.addRoutePoint(activity, activity.getCurrentAddress())
}
