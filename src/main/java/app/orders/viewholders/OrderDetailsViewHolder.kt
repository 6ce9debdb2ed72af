/*
 * Binds one history order card: date label, route points, driver info, fare with payment icon, an
 * overlay button and a status label. The holder owns a RoutePointsAdapter for its nested route
 * list, and that list shares a recycled view pool handed in by the caller. The same holder is
 * reused for different orders, so bind rewrites every section on each call. The route list is
 * rebuilt from the order's route and collapsed to at most three rows by buildRoutePoints.
 */
package app.orders.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import address.Address2
import app.history.HistoryOrder
import app.layout.asLeftOrderPriceBlock
import app.layout.asRightOrderStatusCell
import app.localization.LocalizedStrings
import app.mapping.OrderTextFormatter
import app.mapping.OrderTimeFormatter
import app.ride.support.isActiveStatus
import app.ride.support.isNotFinished
import app.ride.support.isTimeoutExpired
import app.ui.ext.hide
import app.ui.ext.show
import app.ui.PriceFormatter
import route.points.ui.RoutePointItem
import route.points.ui.RoutePointsAdapter
import ua.com.renritra.data.models.mapper.activeorder.toOrderRoute
import mathutils.MathUtils
import ua.com.renritra.R.id as ViewIds
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.StatusTextBlockView
import java.util.Locale
import viewholder.ListItemViewHolder

class OrderDetailsViewHolder(
    containerView: View,
    recycledViewPool: RecyclerView.RecycledViewPool
) : ListItemViewHolder<HistoryOrder>(containerView) {

    private val routePointsAdapter = RoutePointsAdapter(recycledViewPool)

    private val routePointsList: RecyclerView = containerView.findViewById(ViewIds.rvRoutePoints)
    private val dateTimeView: TextView = containerView.findViewById(ViewIds.tvDateTime)
    private val paymentInfoView: TripleModuleCellView = containerView.findViewById(ViewIds.tmPaymentInfo)
    private val driverInfoView: TripleModuleCellView = containerView.findViewById(ViewIds.tmDriverInfo)
    private val overlayButton: ImageButton = containerView.findViewById(ViewIds.ibOverlay)

    /**
     * statusText is the text view of the left price block, and it receives the fare rather than
     * the status. Both lazy views are looked up on first use and then cached; NONE skips locking.
     */
    private val statusText: TextView
            by lazy(LazyThreadSafetyMode.NONE) { paymentInfoView.asLeftOrderPriceBlock().textView }
    private val statusBlock: StatusTextBlockView
            by lazy(LazyThreadSafetyMode.NONE) { paymentInfoView.asRightOrderStatusCell() }

    init {
        routePointsList.layoutManager = LinearLayoutManager(containerView.context)
        routePointsList.adapter = routePointsAdapter
        // The adapter and the nested list both use the caller's pool, so route rows inflated for
        // one order card can be reused by other cards that share the pool.
        routePointsList.setRecycledViewPool(recycledViewPool)
    }

    fun bind(item: HistoryOrder) {
        dateTimeView.text = formatDateTime(item, dateTimeView.context)

        // The adapter outlives any single bind, so it is given this order's current user and order
        // system each time before its items are replaced.
        routePointsAdapter.setListener(item.currentUser)
        routePointsAdapter.setOrderSystem(item.orderSystem)
        routePointsAdapter.resetItems(buildRoutePoints(toOrderRoute(item.route).routePoints))

        bindDriverInfo(item)
        updateOverlay(item)
        bindFareAndPayment(item)
        bindStatus(itemView.context, item)
    }

    /**
     * Collapses the route to at most three rows: start, then one Stop for exactly three points or
     * one Stops group for more, then finish. Five points give TopItem, CenterListItem(points 1..3),
     * BottomItem. Two points give TopItem and BottomItem; one point gives it as both. An empty list throws.
     */
    private fun buildRoutePoints(points: List<Address2>): List<RoutePointItem> =
        listOf(
            RoutePointItem.TopItem(points.first()),
            *if (points.size > 3) {
                arrayOf<RoutePointItem>(RoutePointItem.CenterListItem(points.subList(1, points.size - 1)))
            } else if (points.size == 3) {
                arrayOf<RoutePointItem>(RoutePointItem.CenterItem(points[1]))
            } else {
                emptyArray<RoutePointItem>()
            },
            RoutePointItem.BottomItem(points.last())
        )

    private fun formatDateTime(item: HistoryOrder, context: Context): String =
        OrderTimeFormatter.formatRelativeDayLabel(item.createdAt.time, context).toString()

    private fun bindDriverInfo(item: HistoryOrder) {
        // Driver name and vehicle are written when present and cleared otherwise.
        if (item.isActiveStatus()) {
            driverInfoView.show()

            // Every write casts mainBlock to DescriptionTextCellView, so the driver cell must
            // carry that block type or the cast throws. Orders whose status is not active hide the
            // whole driver card instead.
            item.driver?.let { driver ->
                (driverInfoView.mainBlock as DescriptionTextCellView).setText(driver.name)

                item.vehicle?.let { vehicle ->
                    (driverInfoView.mainBlock as DescriptionTextCellView).setDescription(vehicle)
                } ?: (driverInfoView.mainBlock as DescriptionTextCellView).setDescription("")
            } ?: run {
                (driverInfoView.mainBlock as DescriptionTextCellView).setText("")
                (driverInfoView.mainBlock as DescriptionTextCellView).setDescription("")
            }
        } else {
            driverInfoView.hide()
        }
    }

    private fun updateOverlay(item: HistoryOrder) {
        // The overlay is visible only when isNotFinished() and isTimeoutExpired() both return
        // false; if either is true, it is hidden.
        overlayButton.visibility = if (!item.isNotFinished() && !item.isTimeoutExpired()) View.VISIBLE else View.GONE
    }

    private fun bindFareAndPayment(item: HistoryOrder) {
        // Fare and payment
        var fare = item.discount?.let {
            MathUtils.roundToInt(item.cost.cost) - it.amount
        } ?: MathUtils.roundToInt(item.cost.cost)

        if (fare < 0) fare = 0

        statusText.text = PriceFormatter.formatPrice(
            fare,
            item.cost.currency
        )

        val paymentMethod = item.paymentMethod
        // The payment icon is chosen from both the payment type and the card type. It is set on
        // the same left block that shows the fare.
        paymentInfoView.asLeftOrderPriceBlock().icon =
            OrderTextFormatter.paymentIcon(
                paymentMethod.paymentType, paymentMethod.cardType
            )
    }

    private fun bindStatus(context: Context, item: HistoryOrder) {
        // Without status info the right block is hidden; it is shown again for an order that has status info.
        OrderTextFormatter.statusUiData(item)?.let { info ->
            paymentInfoView.rightBlock?.show()
            statusBlock.setStatusColor(info.backgroundColorRes)
            // Locale.ROOT keeps uppercasing independent of the device language, so letters such as
            // i do not change form under locale-specific rules.
            statusBlock.setText(
                LocalizedStrings.getLocalizedString(context, info.title).uppercase(Locale.ROOT)
            )
        } ?: paymentInfoView.rightBlock?.let {
            it.hide()
        }
    }

}
