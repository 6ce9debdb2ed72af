package app.orderflow

import android.view.View
import order2.UIOrderOptions
import app.address.UIAddress
import app.order4.OrderSystem
import items.ItemList
import app.address.OrderOptions
import app.address.OrderRequest
import app.order.ui.Rider
import app.order.ui.UiCarClass
import java.util.Date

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

    // The flow's own screens: route points, order screens, options, payment and rider.
    fun openFirstRoutePoint(sharedView: View)

    fun openOrderScreen(
        openMode: String,
        isEconom: Boolean,
        routePoint: UIAddress?,
        isFixMode: Boolean,
        shouldShowEstimatePrices: Boolean,
        shouldShowFreeAddress: Boolean,
        orderOptions: OrderOptions?,
        shouldSaveAddress: Boolean
    )

    fun openOrderByUid(orderUid: String, uiOrderRequest: OrderRequest, isSuperapp: Boolean)

    fun showItem(item: UiCarClass)

    fun showCommentForDriver(comment: String?)

    fun openHelp()

    fun showPromptDialog(title: String?, body: String?)

    fun editOtherOptions(currentOptions: UIOrderOptions)

    fun editPaymentType()

    fun scheduleTrip(datetime: Date?, paymentMethod: OrderOptions?)

    fun showOrderRequest(orderRequest: OrderRequest, routePointTypeInt: Int, currencySymbol: String, sharedView: View)

    fun editRiderInfo(rider: Rider)

    fun showPaymentTypes()

    fun showDriverComment(comment: String?)

    /** The activity that hands its order actions to the flow. */
    interface Provider {
        fun provideOrderActions(): OrderActionsListener
    }
}
