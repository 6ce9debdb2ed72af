/*
 * Inflates the notification row layouts and wraps each one in its holder type. Three variants
 * share item_notification and assign the blocks of its TripleModuleCellView in code. They differ
 * in which blocks are set and how the text is laid out. The remaining rows inflate dedicated
 * layouts unchanged. The public create functions are what NotificationAdapter calls, and the
 * inflate helpers stay private.
 */
package app.notifications.ui

import android.view.View
import android.view.ViewGroup
import app.layout.LayoutPresets
import app.layout.applyTextLinePolicy
import app.layout.contentView
import app.layout.findTripleModuleCell
import app.ui.ext.inflateChild
import app.ui.ext.inflateLayoutInParent
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlockThird
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/**
 * A compact caption block goes in the main slot and the icon goes in the right block; no left
 * block is set.
 */
private fun inflateIconTextCell(group: ViewGroup): View {
    return inflateLayoutInParent(group, R.layout.item_notification).apply {
        val moduleCell: TripleModuleCellView = findTripleModuleCell(this, R.id.tmNotification)
        moduleCell.hideDivider()
        moduleCell.mainBlock = CaptionTextCellView(moduleCell.context).apply {
            captionLinePolicy = LayoutPresets.createCompact()
        }
        moduleCell.rightBlock = IconCellBlockThird(moduleCell.context)
    }
}

/**
 * Same layout as inflateIconTextCell, but the icon goes in the left block, and it is inflated
 * through inflateChild.
 */
private fun inflateIconCell(group: ViewGroup): View {
    return group.inflateChild(R.layout.item_notification).apply {
        val moduleCell: TripleModuleCellView = findTripleModuleCell(this, R.id.tmNotification)
        moduleCell.hideDivider()
        moduleCell.leftBlock = IconCellBlock(moduleCell.context)
        moduleCell.mainBlock = CaptionTextCellView(moduleCell.context).apply {
            captionLinePolicy = LayoutPresets.createCompact()
        }
    }
}

private fun inflateIconTextBlockCell(group: ViewGroup): View {
    return group.inflateChild(R.layout.item_notification).apply {
        val moduleCell: TripleModuleCellView = findTripleModuleCell(this, R.id.tmNotification)
        moduleCell.hideDivider()
        // Of the three variants, only this one calls resetIconWidth.
        moduleCell.leftBlock = IconCellBlock(moduleCell.context).apply { resetIconWidth() }
        moduleCell.mainBlock = TextCellView(moduleCell.context).apply {
            applyTextLinePolicy()
            setTextColorRes(R.color.uk_graphite_text)
        }
        // The content view does not take clicks itself; the adapter listens on the holder's
        // cardView instead.
        moduleCell.contentView.setClickable(false)
    }
}

/**
 * Built from the charity-and-help layout, not from the shared item_notification.
 */
fun createIconTextHolder(parent: ViewGroup): IconTextHolder {
    return IconTextHolder(inflateCharityHelp(parent))
}

private fun inflateCharityHelp(group: ViewGroup): View {
    return inflateLayoutInParent(group, R.layout.item_notification_charity_and_help)
}

fun createFeedbackHolder(parent: ViewGroup): CharityHelpHolder {
    return CharityHelpHolder(inflateFeedback(parent))
}

private fun inflateFeedback(group: ViewGroup): View {
    return inflateLayoutInParent(group, R.layout.item_notification_feedback)
}

fun createPromoHolder(parent: ViewGroup): PromoHolder {
    return PromoHolder(inflatePromo(parent))
}

private fun inflatePromo(group: ViewGroup): View {
    return inflateLayoutInParent(group, R.layout.item_notification_promo)
}

private fun inflateRateTrip(group: ViewGroup): View {
    return inflateLayoutInParent(group, R.layout.item_notification_rate_trip)
}

private fun inflateRateTripB(group: ViewGroup): View {
    return inflateLayoutInParent(group, R.layout.item_notification_rate_trip_b)
}

/**
 * Order rows inflate item_notification_rate_trip, while RateTripHolder uses the _b layout.
 */
fun createOrderHolder(parent: ViewGroup): OrderInfoHolder {
    return OrderInfoHolder(inflateRateTrip(parent))
}

fun createRateTripHolder(parent: ViewGroup): RateTripHolder {
    return RateTripHolder(inflateRateTripB(parent))
}

/**
 * Block holders get the left-icon caption variant. Text holders get the text-only variant, and
 * icon holders the right-icon variant.
 */
fun createPromoCellHolder(parent: ViewGroup): NotificationBlockHolder {
    return NotificationBlockHolder(inflateIconCell(parent))
}

fun createRateTripBHolder(parent: ViewGroup): NotificationTextHolder {
    return NotificationTextHolder(inflateIconTextBlockCell(parent))
}

fun createRateTripCellHolder(parent: ViewGroup): NotificationIconHolder {
    return NotificationIconHolder(inflateIconTextCell(parent))
}
