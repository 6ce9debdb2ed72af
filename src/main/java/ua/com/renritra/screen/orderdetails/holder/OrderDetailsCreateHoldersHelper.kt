/*
 * Builds the view holders for the order-details list: each factory inflates a row layout, sets up
 * its cell blocks (icon, caption, background) and returns the matching holder. Where a row reacts
 * to taps, the click listeners are attached here. Taps go either to
 * OrderDetailsAdapter.callOnItemClick with the holder and the tapped view, or to a nullable
 * callback. Data is bound later by the holders themselves. For example, the payment row only
 * builds empty price and breakdown cells, which PaymentInfoViewHolder.bind fills in.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.screen.orderdetails.TipsBehavior
import ua.com.renritra.screen.orderdetails.adapter.OrderDetailsAdapter
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.cell.getTwinBlockCellView
import ua.com.renritra.uicomponents.util.cell.initIdleCellView
import ua.com.renritra.uicomponents.util.view.inflate
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.RatingView
import ua.com.renritra.view.init.initVehicleDriverProfile

/**
 * Static info row: the root is made non-clickable, so the cell reacts to no taps and shows only
 * the icon and caption with no divider.
 */
fun createAdditionalServicesViewHolder(parent: ViewGroup): AdditionalServicesViewHolder {
    val view = inflate(parent, R.layout.item_view_order_details_additional_services)
    view.getTripleModuleCellView(R.id.tmOrderDetailsAdditionalServices).apply {
        getCellRootView().isClickable = false

        hideDivider()
        setLeftBlock(IconCellBlock(context, R.drawable.ic_extras))
        setMainBlock(CaptionTextCellView(context).apply { setCaption(context.getStringL(R.string.orders_add_service)) })
        setBGColor(R.color.white)
    }
    return AdditionalServicesViewHolder(view)
}

/**
 * Unlike the other cells here, the white background is applied to the cell's root view rather than
 * to the cell itself.
 */
fun createCommentForDriverViewHolder(parent: ViewGroup): CommentForDriverViewHolder {
    val view = inflate(parent, R.layout.item_view_order_details_comment_for_driver)
    view.getTripleModuleCellView(R.id.tmActiveOrderCommentForDriver).apply {
        setLeftBlock(IconCellBlock(context, R.drawable.ic_comment_dark))
        setMainBlock(CaptionTextCellView(context).apply {
            setCaption(context.getStringL(R.string.orders_drivers_note))
        })

        hideDivider()
        getCellRootView().setBGColor(R.color.white)
    }
    return CommentForDriverViewHolder(view)
}

/**
 * With a null listener the driver view still gets a click listener, but taps do nothing because of
 * the safe call.
 */
fun createDriverInfoViewHolder(
    parent: ViewGroup,
    listener: ((RecyclerView.ViewHolder, View) -> Unit)?
): DriverInfoViewHolder {
    val view = inflate(parent, R.layout.item_view_order_details_driver)
    view.getTripleModuleCellView(R.id.driverTripCell).initVehicleDriverProfile()
    return DriverInfoViewHolder(view).apply {
        // Inside apply, this is the DriverInfoViewHolder, so the callback receives the holder and
        // the tapped view.
        driverView.setOnClickListener { listener?.invoke(this, it) }
    }
}

/**
 * All three help options share one handler; the adapter tells them apart by the view passed as the
 * second argument.
 */
fun createHelpViewHolder(parent: ViewGroup, adapter: OrderDetailsAdapter): HelpViewHolder {
    val view = inflate(parent, R.layout.item_view_order_details_help)
    return HelpViewHolder(view).apply {
        tvActiveOrderHelpLostStuffs.setOnClickListener { adapter.callOnItemClick(this, it) }
        tvActiveOrderHelpAccident.setOnClickListener { adapter.callOnItemClick(this, it) }
        tvActiveOrderHelpCallSupport.setOnClickListener { adapter.callOnItemClick(this, it) }
    }
}

/**
 * The right block is an empty DisplayCellView; PaymentInfoViewHolder reads its text view as
 * tvPrice and writes the formatted cost there.
 */
fun createPaymentInfoViewHolder(parent: ViewGroup): PaymentInfoViewHolder {
    val view = inflate(parent, R.layout.item_view_order_details_payment)
    view.getTripleModuleCellView(R.id.tmPaymentInfo).apply {
        getCellRootView().isClickable = false

        setLeftBlock(IconCellBlock(context, R.drawable.ic_cash))
        setMainBlock(CaptionTextCellView(context).apply { setCaption(context.getStringL(R.string.orders_payments_type)) })
        setRightBlock(DisplayCellView(context))

        setBGColor(R.color.white)
    }

    // Only the labels are set here; the breakdown values, the idle time text and visibility are
    // set per order in PaymentInfoViewHolder.bind.
    view.getTwinBlockCellView(R.id.tripCost).initIdleCellView(R.string.idle_ride_cost)
    // No label resource is passed, because bind writes the idle time into the left text.
    view.getTwinBlockCellView(R.id.idleCost).initIdleCellView()
    view.getTwinBlockCellView(R.id.totalCost).initIdleCellView(R.string.idle_result)

    return PaymentInfoViewHolder(view)
}

fun createRateTripViewHolder(parent: ViewGroup, adapter: OrderDetailsAdapter): RateTripViewHolder {
    val view = inflate(parent, R.layout.item_view_order_details_rate_trip)
    return RateTripViewHolder(view).apply {
        view.findViewById<RatingView>(R.id.ratingBar).also { ratingBar ->
            ratingBar.setOnRatingChangedListener(
                object : RatingView.OnRatingChangedListener {
                    // The new rating travels to the adapter through the view's tag, since
                    // callOnItemClick only carries a holder and a view. The tag is set first so
                    // the handler can read it.
                    override fun onRatingChange(oldRating: Float, newRating: Float) {
                        ratingBar.tag = newRating
                        // this@apply is needed because a bare this here would be the anonymous
                        // listener object, not the RateTripViewHolder.
                        adapter.callOnItemClick(this@apply, ratingBar)
                    }
                })
        }
    }
}

fun createRoutePointsViewHolder(parent: ViewGroup): RoutePointsViewHolder {
    return RoutePointsViewHolder(inflate(parent, R.layout.item_view_route_points))
}

/**
 * The layout is only inflated here; the tips behavior and the Int callback go to
 * RateTripTipsViewHolder unchanged.
 */
fun createTipsRateTripViewHolder(
    parent: ViewGroup,
    tipsBehavior: TipsBehavior,
    listener: ((Int) -> Unit)?
): RateTripTipsViewHolder {
    val view = inflate(parent, R.layout.item_tips)
    return RateTripTipsViewHolder(view, tipsBehavior, listener)
}
