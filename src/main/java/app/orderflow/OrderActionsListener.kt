package app.orderflow

import android.view.View
import order2.UIOrderOptions
import app.address.UIAddress
import app.order4.OrderSystem
import items.ItemList

/**
 * The order actions of the activity that hosts the create-order flow: open the created (or already
 * existing) order, leave the flow, report the order for tracking, and open the route-point,
 * order-details and link screens the flow's steps ask for.
 */
interface OrderActionsListener {
    fun selectActiveOrder(orderUid: String, flowState: ItemList, isDuplicateOrder: Boolean)

    fun cancelActiveOrder()

    fun abortRequest()

    fun sendTrackingEvent(orderUid: String, orderSystem: OrderSystem?)

    fun closeScreen()

    fun openOrderDetails(orderUid: String, orderOptions: UIOrderOptions)

    /** requestKey names the request (start or finish point) whose result the flow waits for. */
    fun openRoutePointSelection(requestKey: String, routePoint: UIAddress?, isStartPoint: Boolean, isEditMode: Boolean = false)

    fun editRoutePoints(orderUid: String, intermediatePointsCount: Int, finishPointAddress: String, sharedElement: View)

    fun openLink(url: String?)

    /** The activity that hands its order actions to the flow. */
    interface Provider {
        fun provideOrderActions(): OrderActionsListener
    }
}
