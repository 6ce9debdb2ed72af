/*
 * Binds one past-order card: a date and status title, the route points in a nested list, driver
 * info, action buttons, and price with the payment method. The constructor wires the nested
 * RecyclerView to a RoutePointsAdapter in history mode and to the shared view pool. bindOrder then
 * runs each section in turn, setting adapter.currentUser before updateItems so route rows see this
 * order's user. The visibility of the driver cell and the action views is recomputed on every
 * bind.
 */
package ua.com.renritra.screen.sidebar.history.holder

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ua.com.renritra.R
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.util.isAcceptedOrArrived
import ua.com.renritra.domain.util.isActiveOrder
import ua.com.renritra.domain.util.isTimeoutExpired
import ua.com.renritra.screen.sidebar.history.adapter.RoutePointsAdapter
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.util.cell.getIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getRightDisplayTextCellView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.util.getOrderStatusTitle
import ua.com.renritra.util.getPaymentTypeIconResId
import ua.com.renritra.util.getPaymentTypeString
import ua.com.renritra.util.relativeTimeHeader

class OrderHistoryViewHolder(private val containerView: View, recycledViewPool: RecyclerView.RecycledViewPool)
    : SimpleHolder<HistoryOrder>(containerView) {

    /**
     * The true argument is isHistoryOrder, so the bottom route row always uses the graphite text
     * color.
     */
    val adapter = RoutePointsAdapter(recycledViewPool, true)
    private val routePointsView: RecyclerView = containerView.findViewById(R.id.rvRoutePoints)
    private val dateTimeView: TextView = containerView.findViewById(R.id.tvDateTime)
    private val paymentInfoView: TripleModuleCellView = containerView.findViewById(R.id.tmPaymentInfo)
    private val driverInfoView: TripleModuleCellView = containerView.findViewById(R.id.tmDriverInfo)
    private val repeatBackTripView: TripleModuleCellView = containerView.findViewById(R.id.tmRepeatBackTrip)
    private val overlayButton: ImageButton = containerView.findViewById(R.id.ibOverlay)
    /**
     * Looked up on first use and cached. The NONE mode takes no lock, so these are read only from
     * the thread that binds views.
     */
    private val ivIcon by lazy(LazyThreadSafetyMode.NONE) { paymentInfoView.getIconCellBlock().imageView }
    private val ctPaymentType by lazy(LazyThreadSafetyMode.NONE) { paymentInfoView.getCaptionTextCellView() }
    private val tvPrice by lazy(LazyThreadSafetyMode.NONE) { paymentInfoView.getRightDisplayTextCellView().textView }

    init {
        routePointsView.layoutManager = LinearLayoutManager(containerView.context)
        routePointsView.adapter = adapter
        // The nested list takes its holders from the same pool that the adapter was given.
        routePointsView.setRecycledViewPool(recycledViewPool)
    }

    fun bindOrder(item: HistoryOrder) {
        dateTimeView.text = buildDateTimeTitle(item, dateTimeView.context)
        // Set before updateItems so that rows bound from the new points read this order's user,
        // not the previous one.
        adapter.currentUser = item.currentUser
        adapter.updateItems(item.route.routePoints)
        showDriverInfo(item)
        updateActionButtons(item)
        bindPriceAndPayment(item)
    }

    /**
     * Driver info is shown only for accepted or arrived orders. Without a driver the cell stays
     * visible with empty text; the vehicle is shown only when a driver exists.
     */
    private fun showDriverInfo(order: HistoryOrder) {
        if (order.isAcceptedOrArrived()) {
            driverInfoView.visible()
            order.driver?.let {
                (driverInfoView.mainBlock as DescriptionTextCellView).setText(it.name)
                // When the vehicle is missing, the description is reset to empty, so a recycled
                // card does not show the previous order's vehicle.
                order.vehicle?.let {
                    (driverInfoView.mainBlock as DescriptionTextCellView).setDescription(it)
                } ?: (driverInfoView.mainBlock as DescriptionTextCellView).setDescription("")
            } ?: run {
                (driverInfoView.mainBlock as DescriptionTextCellView).setText("")
                (driverInfoView.mainBlock as DescriptionTextCellView).setDescription("")
            }
        } else {
            driverInfoView.gone()
        }
    }

    private fun updateActionButtons(order: HistoryOrder) {
        // Active and timed-out orders hide both the overlay button and the repeat-trip cell. Every
        // other order shows both.
        if (order.isActiveOrder() || order.isTimeoutExpired()) {
            overlayButton.gone()
            repeatBackTripView.gone()
        } else {
            overlayButton.visible()
            repeatBackTripView.visible()
        }
    }

    private fun bindPriceAndPayment(order: HistoryOrder) {
        // The cost is rounded to a whole number before the discount is subtracted: 149.6 becomes
        // 150, and a discount of 30 leaves 120.
        val orderCost = if (order.discount != null) {
            order.cost.cost.roundToInt() - order.discount!!.amount
        } else {
            order.cost.cost.roundToInt()
        }
        // A discount larger than the cost is clamped here: 150 minus 200 gives -50, which is shown
        // as 0.
        val finalCost = if (orderCost < 0) 0 else orderCost
        tvPrice.text = containerView.context.getString(R.string.format_order_details_cost, order.countryInfo.symbol, finalCost)
        val paymentMethod = order.paymentMethod
        val ctx = containerView.context
        // The payment caption comes from the type and description, while the icon comes from the
        // type and card type.
        ctPaymentType.text = getPaymentTypeString(ctx, paymentMethod.paymentType, paymentMethod.description)
        ivIcon.setImageResource(getPaymentTypeIconResId(paymentMethod.paymentType, paymentMethod.cardType))
    }

    /**
     * When a status title exists, the result is the relative time followed by ", " and the title.
     * When it is null, the result is the relative time alone.
     */
    private fun buildDateTimeTitle(order: HistoryOrder, context: Context) =
        order.getOrderStatusTitle(context)?.let {
            relativeTimeHeader(order.createdAt.time, context).toString() + ", $it"
        } ?: relativeTimeHeader(order.createdAt.time, context).toString()
}
