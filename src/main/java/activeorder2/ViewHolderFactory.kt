/*
 * Inflates each active-order card layout into the parent, fills its triple-module or twin-block
 * cells with icon, caption, description or button blocks, and wraps the result in the matching
 * holder. Cells are configured before the holder is constructed, because several holders read
 * those blocks in their own init. Click wiring lives here too: listeners forward the holder and a
 * view to the adapter's dispatchItemClick, which decides what the tap means. The functions keep no
 * state of their own.
 */
package activeorder2

import android.view.View
import android.view.ViewGroup
import app.layout.findTripleModuleCell
import app.layout.findTwinBlockCell
import app.layout.getContentView
import app.layout.setTwinBlockTexts
import app.localization.LocalizedStrings
import app.payment.model.TimestampProvider
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import app.resources.ResourceIds
import app.tracking2.Scheduler
import app.ui.ext.inflateLayoutInParent
import app.ui.view.ButtonLayoutView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.MinWidthTextCellView

/* Factory functions that inflate the active order item layouts and set up their cell blocks */

fun createCaptionCell(parent: ViewGroup): AdditionalServicesViewHolder {
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_additional_services
    )
    // The icon sits in the left slot; the caption block, though named leftBlock, goes into the
    // main slot with the additional-services text.
    val tripleModuleCell = findTripleModuleCell(itemView, IdResources.tmActiveOrderAdditionalServices)
    val iconCellBlock = IconCellBlock(
        tripleModuleCell.context,
        DrawableIds.ic_additional_services
    )
    tripleModuleCell.setLeftBlock(iconCellBlock)
    val leftBlock = CaptionTextCellView(tripleModuleCell.context)
    leftBlock.setCaption(
        LocalizedStrings.getLocalizedString(leftBlock.context, ResourceIds.additional_services)
    )

    tripleModuleCell.setMainBlock(leftBlock)
    return AdditionalServicesViewHolder(itemView)
}

/**
 * Same shape as createCaptionCell, but with the comment-for-driver layout, icon and caption.
 */
fun createPriceCell(parent: ViewGroup): CommentForDriverViewHolder {
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_comment_for_driver
    )

    val tripleModuleCell = findTripleModuleCell(itemView, IdResources.tmActiveOrderCommentForDriver)
    val iconCellBlock = IconCellBlock(
        tripleModuleCell.context,
        DrawableIds.ic_comment_for_driver
    )
    tripleModuleCell.setLeftBlock(iconCellBlock)
    val leftBlock = CaptionTextCellView(tripleModuleCell.context)
    leftBlock.setCaption(
        LocalizedStrings.getLocalizedString(leftBlock.context, ResourceIds.comment_for_driver)
    )
    tripleModuleCell.setMainBlock(leftBlock)
    return CommentForDriverViewHolder(itemView)
}

/**
 * Inflates the same rider-info layout as createRiderInfoHolder, but with the ic_rider_info icon
 * and an empty caption block left for later binding.
 */
fun createRiderInfoCell(parent: ViewGroup): RiderInfoViewHolder {
    /* main view */
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_rider_info
    )

    /* main sub view */
    val tripleModuleCell = findTripleModuleCell(itemView,
        IdResources.tmActiveOrderRiderInfo
    )

    tripleModuleCell.hideDivider()

    /* block sub views */
    val leftBlock = IconCellBlock(tripleModuleCell.context, DrawableIds.ic_rider_info)
    tripleModuleCell.setLeftBlock(leftBlock)
    val mainBlock = CaptionTextCellView(tripleModuleCell.context)
    // The main block must be set before the holder is built, since RiderInfoViewHolder adapts it
    // as a caption cell on construction.
    tripleModuleCell.setMainBlock(mainBlock)
    return RiderInfoViewHolder(itemView)
}

/**
 * Only inflates and forwards; the adapter, time provider, idle scheduler and chat flag all go
 * straight to ActiveOrderViewHolder.
 */
fun createActiveOrderCell(
    parent: ViewGroup,
    adapter: ActiveOrderAdapter,
    ntpTimeProvider: TimestampProvider,
    idleTimer: Scheduler,
    hasChatEnabled: Boolean
): ActiveOrderViewHolder {
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_info
    )
    return ActiveOrderViewHolder(
        itemView,
        adapter,
        ntpTimeProvider,
        idleTimer,
        hasChatEnabled
    )
}

/**
 * Parameter order puts the time provider first, matching the holder's constructor.
 */
fun createPaymentHolder(
    ntpTimeProvider: TimestampProvider,
    parent: ViewGroup
): ActiveOrderPaymentViewHolder {
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_payment
    )
    return ActiveOrderPaymentViewHolder(
        ntpTimeProvider,
        itemView
    )
}

fun createNotificationsHolder(
    parent: ViewGroup,
    adapter: ActiveOrderAdapter
): NotificationsViewHolder {
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_notifications
    )
    // The holder's init has already filled the cell, so the click listener goes on the cell's
    // content view, not on the cell itself.
    val notificationsViewHolder = NotificationsViewHolder(itemView)

    /* set listener */
    notificationsViewHolder.cellView.getContentView()
        .setOnClickListener { onNotificationsClick(adapter, notificationsViewHolder, it) }
    return notificationsViewHolder
}

/**
 * Builds the cost card in the order ActiveOrderCostViewHolder expects. The icon goes on the left,
 * the payment-info caption in the middle and a min-width text block on the right, which the holder
 * later reads as its value text.
 */
fun createCostHolder(parent: ViewGroup): ActiveOrderCostViewHolder {

    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_cost
    )

    /* setup cost text view */
    val tmActiveOrderPaymentInfo = findTripleModuleCell(itemView,
        IdResources.tmActiveOrderPaymentInfo
    )

    tmActiveOrderPaymentInfo.hideDivider()

    val leftBlock = IconCellBlock(tmActiveOrderPaymentInfo.context, DrawableIds.ic_payment_info)
    tmActiveOrderPaymentInfo.setLeftBlock(leftBlock)

    val mainBlock = CaptionTextCellView(tmActiveOrderPaymentInfo.context)
    mainBlock.setCaption(
        LocalizedStrings.getLocalizedString(mainBlock.context, ResourceIds.payment_info)
    )
    tmActiveOrderPaymentInfo.setMainBlock(mainBlock)

    val rightBlock = MinWidthTextCellView(tmActiveOrderPaymentInfo.context)
    tmActiveOrderPaymentInfo.setRightBlock(rightBlock)

    // Trip and total cells get their label resources; the idle cell calls setTwinBlockTexts with
    // no argument, so it takes whatever that helper supplies by default.
    findTwinBlockCell(itemView,
        IdResources.tripCost
    ).setTwinBlockTexts(ResourceIds.trip_cost)

    findTwinBlockCell(itemView,
        IdResources.idleCost
    ).setTwinBlockTexts()

    findTwinBlockCell(itemView,
        IdResources.totalCost
    ).setTwinBlockTexts(ResourceIds.total_cost)

    // Constructed last, because the holder's init looks up the blocks installed above.
    return ActiveOrderCostViewHolder(itemView)
}

/**
 * Unlike createRiderInfoCell, this variant uses the ic_rider icon and sets the rider-info caption
 * up front.
 */
fun createRiderInfoHolder(parent: ViewGroup): RiderInfoViewHolder {
    /* main view */
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_rider_info
    )

    /* main sub view */
    val tripleModuleCell = findTripleModuleCell(itemView, IdResources.tmActiveOrderRiderInfo)
    tripleModuleCell.hideDivider()

    /* block sub views */
    val leftBlock = IconCellBlock(tripleModuleCell.context, DrawableIds.ic_rider)
    tripleModuleCell.setLeftBlock(leftBlock)
    val mainBlock = CaptionTextCellView(tripleModuleCell.context)
    mainBlock.setCaption(
        LocalizedStrings.getLocalizedString(mainBlock.context, ResourceIds.rider_info)
    )
    tripleModuleCell.setMainBlock(mainBlock)
    return RiderInfoViewHolder(itemView)
}

/**
 * The holder is created first so each listener lambda can capture it; the divider gets no
 * listener.
 */
fun createRoutePointHolder(parent: ViewGroup, adapter: ActiveOrderAdapter): RoutePointViewHolder {
    val holder = RoutePointViewHolder(
        inflateLayoutInParent(
            parent,
            LayoutIds.item_active_order_route_point
        )
    )

    /* setup cells clicks */
    holder.routePointText.setOnClickListener { onRoutePointClick(adapter, holder, it) }

    // Each listener passes the tapped view, so the adapter can tell which of the three texts was
    // clicked.
    holder.additionalServiceText.setOnClickListener { onAdditionalServiceClick(adapter, holder, it) }

    holder.changePaymentText.setOnClickListener { onChangePaymentClick(adapter, holder, it) }

    return holder
}

/**
 * The time cell keeps a divider while the jams cell hides it. Both get a DescriptionTextCellView
 * as main block, which RouteStateViewHolder adapts on construction.
 */
fun createRouteStateHolder(parent: ViewGroup): RouteStateViewHolder {
    /* main view */
    val itemView = inflateLayoutInParent(
        parent,
        LayoutIds.item_active_order_route_state
    )

    /* sub view for timeBlock */
    val timeLayoutCell = findTripleModuleCell(itemView, IdResources.tmActiveOrderRouteStateInfoTimeBlock)
    timeLayoutCell.showDivider()

    val leftIconBlock = IconCellBlock(timeLayoutCell.context, DrawableIds.ic_route_state_time)
    timeLayoutCell.setLeftBlock(leftIconBlock)
    timeLayoutCell.setMainBlock(DescriptionTextCellView(
        timeLayoutCell.context
    ))

    /* sub view for traffic jams texts */
    val jamsLayoutCell = findTripleModuleCell(itemView,
        IdResources.tmActiveOrderRouteStateInfoJamsBlock
    )
    jamsLayoutCell.hideDivider()

    // The jams cell's left slot holds a button layout instead of an icon.
    val buttonBlock = ButtonLayoutView(jamsLayoutCell.context)
    jamsLayoutCell.setLeftBlock(buttonBlock)
    jamsLayoutCell.setMainBlock(DescriptionTextCellView(jamsLayoutCell.context))

    return RouteStateViewHolder(itemView)
}

fun createSpacerHolder(parent: ViewGroup): EmptyViewHolder {
    return EmptyViewHolder(
        inflateLayoutInParent(
            parent,
            LayoutIds.item_active_order_spacer
        )
    )
}

/**
 * Returns an ErrorPaymentViewHolder over the error layout; createEmptyHolderWithFlag inflates the
 * same layout but wraps it in ErrorViewHolder with the flag.
 */
fun createEmptyHolder(parent: ViewGroup): ErrorPaymentViewHolder {
    return ErrorPaymentViewHolder(
        inflateLayoutInParent(
            parent,
            LayoutIds.item_active_order_error
        )
    )
}

fun createEmptyHolderWithFlag(parent: ViewGroup, flag: Boolean): ErrorViewHolder {
    return ErrorViewHolder(
        inflateLayoutInParent(
            parent,
            LayoutIds.item_active_order_error
        ), flag)
}

fun createPlaceholderHolder(parent: ViewGroup): PlaceholderViewHolder {
    return PlaceholderViewHolder(
        inflateLayoutInParent(
            parent,
            LayoutIds.item_active_order_placeholder
        )
    )
}

/**
 * Forwards the cell view, not the clicked content view, so the adapter sees the same view for
 * every tap on this card.
 */
private fun onNotificationsClick(adapter: ActiveOrderAdapter, holder: NotificationsViewHolder, view: View) {
    adapter.dispatchItemClick(holder, holder.cellView)
}

/**
 * Route-point, additional-service and change-payment clicks all hand the tapped view through
 * unchanged.
 */
private fun onRoutePointClick(adapter: ActiveOrderAdapter, holder: RoutePointViewHolder, view: View) {
    adapter.dispatchItemClick(holder, view)
}

private fun onAdditionalServiceClick(adapter: ActiveOrderAdapter,
                                     holder: RoutePointViewHolder,
                                     view: View) {
    adapter.dispatchItemClick(holder, view)
}

private fun onChangePaymentClick(adapter: ActiveOrderAdapter, holder: RoutePointViewHolder, it: View?) {
    // The view parameter is nullable here, and !! throws a NullPointerException if the listener
    // ever passes null.
    adapter.dispatchItemClick(holder, it!!)
}

/**
 * Needs no extra setup: RoutePointsShareViewHolder wires its own list adapter and layout manager
 * in init.
 */
fun createRoutePointsHolder(parent: ViewGroup): RoutePointsShareViewHolder {
    return RoutePointsShareViewHolder(
        inflateLayoutInParent(
            parent,
            LayoutIds.item_active_order_route_points_share
        )
    )
}
