/*
 * Inflates each order-details row layout and wraps it in its view holder, preparing the module
 * cells (icons, caption blocks, backgrounds) before the holder is built, because the holders'
 * constructors look up those blocks. Click and rating events on the help, rating and driver rows
 * go either to OrderCardsAdapter.dispatchItemClick, where the clicked view identifies the action,
 * or to an optional driver callback. The tips row picks its layout from the TipsOverRatingGroup
 * and passes its callbacks straight to TipsViewHolder.
 */
package ride.tips.holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.contentView
import app.layout.findTripleModuleCell
import app.layout.findTwinBlockCell
import app.layout.setTwinBlockTexts
import app.localization.getLocalizedString
import app.orderdetails.TipOptionsProvider
import app.ui.ext.inflateLayoutInParent
import app.ui.ext.setBackgroundColorRes
import ua.com.renritra.view.init.initVehicleDriverProfile
import order6.OrderCardsAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.MinWidthTextCellView
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.view.RatingView

object OrderDetailsViewHolderFactory {

/**
 * All three help links share one adapter dispatch, and the adapter tells them apart by the view
 * passed in.
 */
fun createHelpHolder(parent: ViewGroup, cardsAdapter: OrderCardsAdapter): HelpViewHolder {
    val itemView = inflateLayoutInParent(parent, R.layout.item_view_order_details_help)
    val viewHolder = HelpViewHolder(itemView)
    viewHolder.lostStuffsView.setOnClickListener {
        onLostStuffsClick(cardsAdapter, viewHolder, it)
    }
    viewHolder.accidentView.setOnClickListener {
        onAccidentClick(cardsAdapter, viewHolder, it)
    }
    viewHolder.callSupportView.setOnClickListener {
        onCallSupportClick(cardsAdapter, viewHolder, it)
    }
    return viewHolder
}

fun createTipsHolder(
    parent: ViewGroup,
    tipsOverRatingGroup: TipsOverRatingGroup,
    paymentsBehavior: TipOptionsProvider,
    onTipChanged: ((tipsInCurrency: Int) -> Unit)?,
    onTipsFocusChanged: ((isFocused: Boolean) -> Unit)?
): TipsViewHolder {
    // Group B gets item_tips_b, and every other group falls back to item_tips.
    val layout = if (tipsOverRatingGroup == TipsOverRatingGroup.B) R.layout.item_tips_b else R.layout.item_tips

    return TipsViewHolder(
        inflateLayoutInParent(parent, layout),
        paymentsBehavior,
        onTipChanged,
        onTipsFocusChanged
    )
}

fun createRateTripHolder(parent: ViewGroup, cardsAdapter: OrderCardsAdapter): RatingViewHolder {
    val itemView = inflateLayoutInParent(parent, R.layout.item_view_order_details_rate_trip)
    val viewHolder = RatingViewHolder(itemView)
    val ratingView = itemView.findViewById<RatingView>(R.id.ratingBar)
    // The listener is attached here rather than in the holder, so each rating change reaches the
    // adapter together with this holder and the rating bar.
    ratingView.setOnRatingChangedListener { rating, fromUser ->
        onRatingChanged(ratingView, cardsAdapter, viewHolder, rating, fromUser)
    }

    return viewHolder
}

private fun onRatingChanged(
    ratingBar: RatingView,
    cardsAdapter: OrderCardsAdapter,
    viewHolder: RatingViewHolder,
    rating: Float,
    fromUser: Float
) {
    // The listener's second value is stored in the view's tag before dispatching, so the adapter's
    // click handling can read it from the rating bar it receives; only that value travels, through
    // the tag.
    ratingBar.tag = fromUser
    cardsAdapter.dispatchItemClick(viewHolder, ratingBar)
}

fun createPaymentHolder(parent: ViewGroup): PaymentViewHolder {
    val itemView = inflateLayoutInParent(parent, R.layout.item_view_order_details_payment)
    // The left icon, the caption main block and the right text block are installed before
    // PaymentViewHolder is constructed, because its init reads them through asLeftIcon,
    // asCaptionTextCell and asRightDisplayCell.
    findTripleModuleCell(itemView, R.id.tmPaymentInfo).apply {
        contentView.isClickable = false
        setLeftBlock(IconCellBlock(context, R.drawable.ic_cash))
        setMainBlock(CaptionTextCellView(context).apply {
            setCaption(context.getLocalizedString(R.string.orders_payments_type))
        })
        setRightBlock(MinWidthTextCellView(context))
        setBackgroundColorRes(R.color.uk_background)
    }

    // Each cost row gets its left-side label here; the idle row is called without a resource
    // because PaymentViewHolder.bindCosts writes that label at bind time.
    findTwinBlockCell(itemView, R.id.tripCost).setTwinBlockTexts(R.string.idle_ride_cost)
    findTwinBlockCell(itemView, R.id.idleCost).setTwinBlockTexts()
    findTwinBlockCell(itemView, R.id.debtCost).setTwinBlockTexts(R.string.debt_ride_cost)
    findTwinBlockCell(itemView, R.id.totalCost).setTwinBlockTexts(R.string.idle_result)

    return PaymentViewHolder(itemView)
}

fun createCommentHolder(parent: ViewGroup): CommentForDriverViewHolder {
    val itemView = inflateLayoutInParent(parent, R.layout.item_view_order_details_comment_for_driver)
    // The main block set here is what CommentForDriverViewHolder later reads as its comment text.
    findTripleModuleCell(itemView, R.id.tmActiveOrderCommentForDriver).apply {
        setLeftBlock(IconCellBlock(context, R.drawable.ic_comment_dark))
        setMainBlock(CaptionTextCellView(context).apply {
            setCaption(context.getLocalizedString(R.string.orders_drivers_note))
        })

        hideDivider()
        contentView.setBackgroundColorRes(R.color.uk_background)
    }

    return CommentForDriverViewHolder(itemView)
}

fun createAdditionalServicesHolder(parent: ViewGroup): AdditionalServicesViewHolder {
    val itemView = inflateLayoutInParent(parent, R.layout.item_view_order_details_additional_services)
    // Configured before AdditionalServicesViewHolder is created, because that holder reads the
    // caption block installed here.
    findTripleModuleCell(itemView, R.id.tmOrderDetailsAdditionalServices).apply {
        contentView.isClickable = false
        hideDivider()
        setLeftBlock(IconCellBlock(context, R.drawable.ic_extras))
        setMainBlock(CaptionTextCellView(context).apply {
            setCaption(context.getLocalizedString(R.string.orders_add_service))
        })

        setBackgroundColorRes(R.color.uk_background)
    }

    return AdditionalServicesViewHolder(itemView)
}

fun createDriverHolder(parent: ViewGroup, onDriverClicked: ((RecyclerView.ViewHolder, View) -> Unit)?): DriverViewHolder {
    val itemView = inflateLayoutInParent(parent, R.layout.item_view_order_details_driver)
    // initVehicleDriverProfile prepares the car cell before DriverViewHolder fetches it.
    val carCell = findTripleModuleCell(itemView, R.id.tmCarDescription)
    carCell.initVehicleDriverProfile()
    val viewHolder = DriverViewHolder(itemView)
    // Clicks go through onDriverClick, so a null callback simply ignores them.
    viewHolder.driverHeader.setOnClickListener {
        onDriverClick(onDriverClicked, viewHolder, it)
    }

    return viewHolder
}

fun createRoutePointsHolder(parent: ViewGroup): RoutePointsViewHolder {
    // Route points need no cell setup, so the layout is wrapped directly.
    val itemView = inflateLayoutInParent(parent, R.layout.item_view_route_points)

    return RoutePointsViewHolder(itemView)
}

private fun onDriverClick(onDriverClicked: ((RecyclerView.ViewHolder, View) -> Unit)?, driverHolder: DriverViewHolder, view: View) {
    onDriverClicked?.let { it(driverHolder, view) }
}

private fun onLostStuffsClick(cardsAdapter: OrderCardsAdapter, viewHolder: HelpViewHolder, it: View) {
    // Forwards the clicked view so the adapter can tell which help link fired; the accident and
    // call-support handlers below do the same.
    cardsAdapter.dispatchItemClick(viewHolder, it)
}

private fun onAccidentClick(cardsAdapter: OrderCardsAdapter, viewHolder: HelpViewHolder, it: View) {
    cardsAdapter.dispatchItemClick(viewHolder, it)
}

private fun onCallSupportClick(cardsAdapter: OrderCardsAdapter, viewHolder: HelpViewHolder, it: View) {
    cardsAdapter.dispatchItemClick(viewHolder, it)
}
}
