/*
 * Factory functions that inflate each active-order list row, fill in the parts of its cells that
 * never change, and wrap the view in the matching holder type. Module cells get a left icon block,
 * a main text block and sometimes a right block; only fixed localized captions are set here, and
 * per-order text is left for later binding. Click wiring for the notification and route-change
 * rows happens at creation. Each listener forwards to ActiveOrderAdapter.dispatchItemClick with
 * the holder, so the adapter can tell which row and which control was tapped.
 */
package activeorder3

import android.view.View
import android.view.ViewGroup
import app.layout.findTripleModuleCell
import app.layout.findTwinBlockCell
import app.layout.getContentView
import app.layout.setTwinBlockTexts
import app.localization.LocalizedStrings
import app.payment.model.TimestampProvider
import app.timer.CountdownTicker
import app.tracking2.Scheduler
import app.ui.ext.inflateLayoutInParent
import app.ui.view.ButtonLayoutView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.MinWidthTextCellView

/**
 * The caption is a localized string set once per holder, so it is the same for every order later
 * bound to this row.
 */
fun createAdditionalServicesHolder(parent: ViewGroup): AdditionalServicesHolder {
    val view = inflateLayoutInParent(parent, R.layout.item_active_order_additional_services)
    val additionalServices = findTripleModuleCell(view, R.id.tmActiveOrderAdditionalServices)
    additionalServices.setLeftBlock(IconCellBlock(additionalServices.context, R.drawable.ic_extras))
    CaptionTextCellView(additionalServices.context).apply {
        setCaption(LocalizedStrings.getLocalizedString(context, R.string.orders_add_service))
        additionalServices.setMainBlock(this)
    }
    return AdditionalServicesHolder(view)
}

/**
 * Same three steps as the additional-services row: look up the cell, attach the left icon, then
 * add a caption block holding the localized driver-note title.
 */
fun createCommentForDriverHolder(parent: ViewGroup): CommentForDriverHolder {
    val view = inflateLayoutInParent(parent, R.layout.item_active_order_comment_for_driver)
    val comment = findTripleModuleCell(view, R.id.tmActiveOrderCommentForDriver)
    comment.setLeftBlock(IconCellBlock(comment.context, R.drawable.ic_comment_dark))
    CaptionTextCellView(comment.context).apply {
        setCaption(LocalizedStrings.getLocalizedString(context, R.string.orders_drivers_note))
        comment.setMainBlock(this)
    }
    return CommentForDriverHolder(view)
}

/**
 * Shares the rider-info layout and cell id with createEvvaRiaHolder; only the icon differs and no
 * caption is set, so bind code must supply all text.
 */
fun createRiderInfoHolder(parent: ViewGroup): RiderInfoViewHolder {
    // The divider is hidden here, as in the payment and EvvaRia rows, while the
    // additional-services and comment rows keep theirs.
    val view = inflateLayoutInParent(parent, R.layout.item_active_order_rider_info)
    val riderInfo = findTripleModuleCell(view, R.id.tmActiveOrderRiderInfo)
    riderInfo.hideDivider()
    riderInfo.setLeftBlock(IconCellBlock(riderInfo.context, R.drawable.ic_box))
    riderInfo.setMainBlock(CaptionTextCellView(riderInfo.context))
    return RiderInfoViewHolder(view)
}

fun createDriverHolder(
    parent: ViewGroup,
    adapter: ActiveOrderAdapter,
    ntpTimeProvider: TimestampProvider,
    idleTimer: Scheduler,
    unreadEnabled: Boolean
): ActiveOrderViewHolder {
    // Unlike the cell-based rows, no blocks are set up in this function; the holder just receives
    // the adapter, time provider, scheduler and unread flag.
    val view = inflateLayoutInParent(parent, R.layout.item_active_order_driver_new)
    return ActiveOrderViewHolder(view, adapter, ntpTimeProvider, idleTimer, unreadEnabled)
}

fun createNotificationHolder(parent: ViewGroup, adapter: ActiveOrderAdapter): NotificationHolder {
    // The holder is built first so the click lambda can capture it; NotificationHolder's own init
    // has already filled the cell blocks by this point.
    val view = NotificationHolder(inflateLayoutInParent(parent, R.layout.item_active_order_notification))
    // The listener sits on the cell's content view, not on the cell itself, yet a tap there
    // reports the whole notification cell to the adapter.
    view.notificationCell.getContentView().setOnClickListener { onNotificationClick(adapter, view, it) }
    return view
}

fun createPaymentInfoHolder(parent: ViewGroup): ActiveOrderPaymentViewHolder {
    val paymentInfoView = inflateLayoutInParent(parent, R.layout.item_active_order_payment_info)
    val paymentMethod = findTripleModuleCell(paymentInfoView, R.id.tmActiveOrderPaymentInfo)
    paymentMethod.hideDivider()
    paymentMethod.setLeftBlock(IconCellBlock(paymentMethod.context, R.drawable.ic_cash))
    val caption = CaptionTextCellView(paymentMethod.context)
    caption.setCaption(LocalizedStrings.getLocalizedString(caption.context, R.string.orders_payments_type))
    paymentMethod.setMainBlock(caption)
    // The right block is an empty min-width text view with no text set here.
    paymentMethod.setRightBlock(MinWidthTextCellView(paymentMethod.context))
    // All three cost rows go through one helper: trip cost and total cost get a string resource,
    // while the idle-cost row is called with no argument.
    findTwinBlockCell(paymentInfoView, R.id.tripCost).setTwinBlockTexts(R.string.idle_ride_cost)
    findTwinBlockCell(paymentInfoView, R.id.idleCost).setTwinBlockTexts()
    findTwinBlockCell(paymentInfoView, R.id.totalCost).setTwinBlockTexts(R.string.idle_result)
    return ActiveOrderPaymentViewHolder(paymentInfoView)
}

/**
 * Inflates the same layout and cell id as createRiderInfoHolder and returns the same holder type;
 * only the person icon and the who-rides caption tell the two apart.
 */
fun createEvvaRiaHolder(parent: ViewGroup): RiderInfoViewHolder {
    val view = inflateLayoutInParent(parent, R.layout.item_active_order_rider_info)
    val result = findTripleModuleCell(view, R.id.tmActiveOrderRiderInfo)
    result.hideDivider()
    result.setLeftBlock(IconCellBlock(result.context, R.drawable.ic_person))
    CaptionTextCellView(result.context).apply {
        setCaption(LocalizedStrings.getLocalizedString(context, R.string.orders_who_rides))
        result.setMainBlock(this)
    }
    return RiderInfoViewHolder(view)
}

fun createRouteChangeHolder(parent: ViewGroup, adapter: ActiveOrderAdapter): ActiveOrderActionsViewHolder {
    // Named view but holds the holder; each listener below passes the tapped text view itself, so
    // the adapter can tell the three controls apart.
    val view = ActiveOrderActionsViewHolder(inflateLayoutInParent(parent, R.layout.item_active_order_route_change))
    view.addRoutePointText.setOnClickListener { onAddRoutePointClick(adapter, view, it) }
    view.addAdditionalServiceText.setOnClickListener { onAddAdditionalServiceClick(adapter, view, it) }
    view.changePaymentTypeText.setOnClickListener { onChangePaymentTypeClick(adapter, view, it) }
    return view
}

/**
 * Two cells in one row: a compact time cell with an icon, and a traffic-jams cell whose left block
 * is a button layout instead of an icon.
 */
fun createRouteStateInfoHolder(parent: ViewGroup): TimeJamsViewHolder {
    val view = inflateLayoutInParent(parent, R.layout.item_active_order_route_state_info)
    val time = findTripleModuleCell(view, R.id.tmActiveOrderRouteStateInfoTimeBlock)
    time.setCompactLayout()
    time.setLeftBlock(IconCellBlock(time.context, R.drawable.ic_time))
    time.setMainBlock(DescriptionTextCellView(time.context))
    val jams = findTripleModuleCell(view, R.id.tmActiveOrderRouteStateInfoJamsBlock)
    jams.hideDivider()
    jams.setLeftBlock(ButtonLayoutView(jams.context))
    jams.setMainBlock(DescriptionTextCellView(jams.context))
    return TimeJamsViewHolder(view)
}

fun createEmptyHeaderHolder(parent: ViewGroup) = HeaderHolder(inflateLayoutInParent(parent, R.layout.item_active_order_empty_header))

/**
 * Inflates the same error layout as createTextErrorHolder; only the holder type differs, and
 * ErrorTextHolder also fills the tmError cell in its init.
 */
fun createErrorHolder(parent: ViewGroup): InvalidPaymentHolder {
    return InvalidPaymentHolder(inflateLayoutInParent(parent, R.layout.item_active_order_error))
}

fun createTextErrorHolder(parent: ViewGroup): ErrorTextHolder =
    ErrorTextHolder(inflateLayoutInParent(parent, R.layout.item_active_order_error))

fun createBlankCardHolder(parent: ViewGroup): BlankCardHolder {
    return BlankCardHolder(inflateLayoutInParent(parent, R.layout.item_active_order_blank_card))
}

fun createLookingDriverVideoHolder(parent: ViewGroup): LookingDriverVideoHolder {
    return LookingDriverVideoHolder(inflateLayoutInParent(parent, R.layout.item_looking_driver_video_visualising_b))
}

fun createLookingDriverHolder(parent: ViewGroup, countDownTimerProgressBar: CountdownTicker): LookingDriverHolder {
    return LookingDriverHolder(inflateLayoutInParent(parent, R.layout.item_looking_driver), countDownTimerProgressBar)
}

/**
 * Reports holder.notificationCell instead of the tapped content view, so the adapter always
 * receives the cell.
 */
private fun onNotificationClick(adapter: ActiveOrderAdapter, holder: NotificationHolder, view: View) {
    adapter.dispatchItemClick(holder, holder.notificationCell)
}

/**
 * Each route-change handler passes the tapped view through unchanged, so the adapter tells
 * add-point, add-service and payment-type taps apart by that view.
 */
private fun onAddRoutePointClick(adapter: ActiveOrderAdapter, holder: ActiveOrderActionsViewHolder, view: View) {
    adapter.dispatchItemClick(holder, view)
}

private fun onAddAdditionalServiceClick(adapter: ActiveOrderAdapter, holder: ActiveOrderActionsViewHolder, view: View) {
    adapter.dispatchItemClick(holder, view)
}

private fun onChangePaymentTypeClick(adapter: ActiveOrderAdapter, holder: ActiveOrderActionsViewHolder, view: View) {
    adapter.dispatchItemClick(holder, view)
}

/**
 * Plain inflation: no cell is configured here.
 */
fun createRoutePointsHolder(parent: ViewGroup): RoutePointsViewHolder {
    val inflateLayout = inflateLayoutInParent(parent, R.layout.item_active_order_route_points)
    return RoutePointsViewHolder(inflateLayout)
}
