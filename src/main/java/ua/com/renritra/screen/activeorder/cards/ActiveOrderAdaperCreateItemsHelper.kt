/*
 * Builds every card of the active-order list: each function inflates a layout into the given
 * parent and wraps it in its view holder. Cell-based cards fill their TripleModuleCellView slots
 * with icon, caption or text blocks on the inflated view, before the holder is constructed, so the
 * holder receives a fully assembled row. Interactive cards instead attach click listeners after
 * construction that pass the holder and a view to ActiveOrderRVAdapter.callOnItemClick, which
 * handles the clicks for the whole list.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.ViewGroup
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.cell.getTwinBlockCellView
import ua.com.renritra.uicomponents.util.cell.initIdleCellView
import ui.extensions.inflate
import ua.com.renritra.uicomponents.views.modulecell.EmptySpaceSecondaryCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import ua.com.renritra.util.getStringL

fun createAdditionalServicesViewHolder(parent: ViewGroup): AdditionalServicesViewHolder {
    // The apply runs on the inflated view, not on the holder, so the left and main blocks already
    // exist when the holder's constructor runs.
    return AdditionalServicesViewHolder(parent.inflate(R.layout.item_active_order_additional_services)
        .apply {
            getTripleModuleCellView(R.id.tmActiveOrderAdditionalServices).apply {
                setLeftBlock(IconCellBlock(context, R.drawable.ic_extras))
                setMainBlock(CaptionTextCellView(context).apply { setCaption(context.getStringL(R.string.orders_add_service)) })
            }
        })
}

fun createCommentForDriverViewHolder(parent: ViewGroup): CommentForDriverViewHolder {
    return CommentForDriverViewHolder(parent.inflate(R.layout.item_active_order_comment_for_driver)
        .apply {
            getTripleModuleCellView(R.id.tmActiveOrderCommentForDriver).apply {
                setLeftBlock(IconCellBlock(context, R.drawable.ic_comment_dark))
                setMainBlock(CaptionTextCellView(context).apply { setCaption(context.getStringL(R.string.orders_drivers_note)) })
            }
        })
}

/**
 * Reuses the rider-info layout and RiderInfoViewHolder with a box icon; unlike the two rider
 * variants, it sets no caption here, so the main block starts empty.
 */
fun createDeliveryInfoViewHolder(parent: ViewGroup): RiderInfoViewHolder {
    return RiderInfoViewHolder(parent.inflate(R.layout.item_active_order_rider_info)
        .apply {
            getTripleModuleCellView(R.id.tmActiveOrderRiderInfo).apply {
                // The three rider-info variants all hide the divider and differ only in icon and
                // caption.
                hideDivider()
                setLeftBlock(IconCellBlock(context, R.drawable.ic_box))
                setMainBlock(CaptionTextCellView(context))
            }
        })
}

/**
 * Here apply runs on the constructed holder, because the clickable views are holder members.
 */
fun createDriverInfoViewHolderNew(parent: ViewGroup, adapter: ActiveOrderRVAdapter): DriverViewHolder {
    return DriverViewHolder(parent.inflate(R.layout.item_active_order_driver_new)).apply {
        // Each of the four listeners sends the same holder together with the view that was tapped,
        // so the adapter can tell call, message, cancel and avatar taps apart by the view
        // argument.
        ivCall.setOnClickListener { adapter.callOnItemClick(this, it) }
        ivMessage.setOnClickListener { adapter.callOnItemClick(this, it) }
        btCancelOrder.setOnClickListener { adapter.callOnItemClick(this, it) }
        ivDriverAvatar.setOnClickListener { adapter.callOnItemClick(this, it) }
    }
}

fun createEmptyViewHolder(parent: ViewGroup): EmptyViewHolder {
    return EmptyViewHolder(parent.inflate(R.layout.item_active_order_empty_header))
}

/**
 * Uses the same item_active_order_error layout as createErrorViewHolder; only the holder class
 * differs, and this one takes no multiline flag.
 */
fun createErrorPaymentViewHolder(parent: ViewGroup): ErrorPaymentViewHolder {
    return ErrorPaymentViewHolder(parent.inflate(R.layout.item_active_order_error))
}

fun createErrorViewHolder(parent: ViewGroup, isMultiline: Boolean): ErrorViewHolder {
    // isMultiline is passed straight through to the holder.
    return ErrorViewHolder(parent.inflate(R.layout.item_active_order_error), isMultiline)
}

fun createHelpViewHolder(parent: ViewGroup, adapter: ActiveOrderRVAdapter): HelpViewHolder {
    return HelpViewHolder(parent.inflate(R.layout.item_active_order_help)).apply {
        // Support and accident taps share one path into the adapter and are told apart by the
        // clicked view.
        tvActiveOrderHelpCallSupport.setOnClickListener { adapter.callOnItemClick(this, it) }
        tvActiveOrderHelpAccident.setOnClickListener { adapter.callOnItemClick(this, it) }
    }
}

fun createLoadingBlankCard(parent: ViewGroup): LoadingBlankCard {
    return LoadingBlankCard(parent.inflate(R.layout.item_active_order_blank_card))
}

fun createLookingDriverViewHolderNew(parent: ViewGroup): LookingDriverViewHolder {
    return LookingDriverViewHolder(parent.inflate(R.layout.item_looking_driver))
}

fun createNotificationCardViewHolder(parent: ViewGroup, adapter: ActiveOrderRVAdapter): NotificationViewHolder {
    return NotificationViewHolder(parent.inflate(R.layout.item_active_order_notification)).apply {
        // The listener is set on the cell's root view, yet the adapter receives tmNotifications
        // itself rather than the clicked root, so adapter code that matches on the view must
        // compare against tmNotifications.
        tmNotifications.getCellRootView().setOnClickListener {
            adapter.callOnItemClick(this, tmNotifications)
        }
    }
}

fun createPaymentInfoViewHolder(parent: ViewGroup): PaymentTypeViewHolder {
    return PaymentTypeViewHolder(parent.inflate(R.layout.item_active_order_payment_info).apply {
        getTripleModuleCellView(R.id.tmActiveOrderPaymentInfo).apply {
            hideDivider()
            setLeftBlock(IconCellBlock(context, R.drawable.ic_cash))
            setMainBlock(CaptionTextCellView(context).apply { setCaption(context.getStringL(R.string.orders_payments_type)) })
            // Only this card fills the right slot, with a DisplayCellView, in addition to the icon
            // and caption.
            setRightBlock(DisplayCellView(context))
        }
        // The three cost rows are set up in place: trip and total get their label strings, while
        // idleCost calls initIdleCellView with no argument.
        getTwinBlockCellView(R.id.tripCost).apply { initIdleCellView(R.string.idle_ride_cost) }
        getTwinBlockCellView(R.id.idleCost).apply { initIdleCellView() }
        getTwinBlockCellView(R.id.totalCost).apply { initIdleCellView(R.string.idle_result) }
    })
}

/**
 * Same layout, icon and holder as createRiderInfoViewHolder; only the caption string differs.
 */
fun createPoolCompanionInfoViewHolder(parent: ViewGroup): RiderInfoViewHolder {
    return RiderInfoViewHolder(parent.inflate(R.layout.item_active_order_rider_info)
        .apply {
            getTripleModuleCellView(R.id.tmActiveOrderRiderInfo).apply {
                hideDivider()
                setLeftBlock(IconCellBlock(context, R.drawable.ic_person))
                setMainBlock(CaptionTextCellView(context).apply { setCaption(context.getStringL(R.string.orders_companion)) })
            }
        })
}

fun createRiderInfoViewHolder(parent: ViewGroup): RiderInfoViewHolder {
    return RiderInfoViewHolder(parent.inflate(R.layout.item_active_order_rider_info)
        .apply {
            getTripleModuleCellView(R.id.tmActiveOrderRiderInfo).apply {
                hideDivider()
                setLeftBlock(IconCellBlock(context, R.drawable.ic_person))
                setMainBlock(CaptionTextCellView(context).apply { setCaption(context.getStringL(R.string.orders_who_rides)) })
            }
        })
}

fun createRoutePointsViewHolder(parent: ViewGroup): RoutePointsViewHolder {
    return RoutePointsViewHolder(parent.inflate(R.layout.item_active_order_route_points))
}

fun createRouteStateInfoViewHolder(parent: ViewGroup): RouteStateInfoViewHolder {
    return RouteStateInfoViewHolder(parent.inflate(R.layout.item_active_order_route_state_info)
        .apply {
            getTripleModuleCellView(R.id.tmActiveOrderRouteStateInfoTimeBlock).apply {
                // The time block keeps a divider through setDividerByMainContent, while the jams
                // block below hides its divider.
                setDividerByMainContent()
                setLeftBlock(IconCellBlock(context, R.drawable.ic_time))
                setMainBlock(DescriptionTextCellView(context))
            }
            getTripleModuleCellView(R.id.tmActiveOrderRouteStateInfoJamsBlock).apply {
                hideDivider()
                // The jams row has an EmptySpaceSecondaryCellBlock in its left slot instead of an
                // icon, and its DescriptionTextCellView starts with no text.
                setLeftBlock(EmptySpaceSecondaryCellBlock(context))
                setMainBlock(DescriptionTextCellView(context))
            }
        })
}
