/*
 * Builds the Android views for order notifications: each builder either inflates a layout or
 * assembles a TripleModuleCellView, and the Wrapped variants put that content inside a shared
 * bottom-aligned CardView. Views built from UIEvrivelNotification send user actions back through
 * an optional ChatSupportBinder, and a null binder turns those clicks into no-ops. Rate-trip
 * clicks send a copy of the notification with orderRate set to 0f; the B layout also sets a flag
 * that tells which of its two buttons was pressed. Views built from NotificationItem only show an
 * icon, hint and message, and they switch off clickability on the cell, its blocks and its content
 * view.
 */
package app.notification2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.layout.applyTextLinePolicy
import app.layout.contentView
import app.order.ui.UIEvrivelNotification
import app.order.ui.buildOrderInfo
import app.order.ui.buildOrderTitle
import app.order.ui.buildRatingTitle
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.ui.ext.inflateLayout
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlockThird
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.AvatarStyle
import ua.com.renritra.view.RoundedImageView
import ua.com.renritra.view.SupportView
import ui.model.NotificationItem

/**
 * Card shell used by every Wrapped builder and by createRateTripView; it is marked non-clickable,
 * which leaves click handling to the child added into it.
 */
private fun createCardContainer(context: Context): CardView {
    return CardView(context).apply {
        layoutParams = createContainerLayoutParams(context)
        cardElevation = context.getDimenPixelSize(R.dimen.button_card_elevation).toFloat()
        isClickable = false
        radius = context.getDimenPixelSize(R.dimen.card_corner_radius).toFloat()
        setCardBackgroundColor(context.getColorCompat(R.color.uk_background))
    }
}

/**
 * Width is MATCH_PARENT and height WRAP_CONTENT; the BOTTOM gravity only applies inside a
 * FrameLayout parent, and both side margins use base_dimen.
 */
private fun createContainerLayoutParams(context: Context): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
        gravity = Gravity.BOTTOM
        marginStart = context.getDimenPixelSize(R.dimen.base_dimen)
        marginEnd = context.getDimenPixelSize(R.dimen.base_dimen)
    }
}

/**
 * Inflates the charity-and-help row and fills its icon and message from item.uiData; a tap
 * anywhere on the row sends the unchanged item to unbindChat.
 */
fun createNotificationItemView(
        context: Context,
        item: UIEvrivelNotification,
        callbacks: ChatSupportBinder?,
): View {
    return inflateLayout(context, R.layout.item_notification_charity_and_help).apply {
        findViewById<ImageView>(R.id.ivCellBlockIcon).setImageResource(item.uiData.iconResId)
        findViewById<TextView>(R.id.tvCellBlockText).text = item.uiData.message

        setOnClickListener { onItemClick(callbacks, item, it) }
    }
}

/**
 * Same row as createNotificationItemView, placed inside the card container.
 */
fun createWrappedItemView(
        context: Context,
        item: UIEvrivelNotification,
        callbacks: ChatSupportBinder?,
): View {
    return createCardContainer(context).apply {
        addView(createNotificationItemView(context, item, callbacks))
    }
}

/**
 * Inflates the feedback wrapper and makes its root clickable; the SupportView's chosen
 * ProblemStatus is forwarded to bindChat together with the item.
 */
fun createFeedbackView(
    context: Context,
    item: UIEvrivelNotification,
    callbacks: ChatSupportBinder?,
): View {

    return inflateLayout(context, R.layout.feedback_notification_wrapper).apply {
        isClickable = true
        findViewById<SupportView>(R.id.supportView).selectListener = object : SupportView.SelectListener {
            override fun onSelected(selection: SupportView.ProblemStatus) {
                callbacks?.bindChat(item, selection)
            }
        }
    }

}

fun createWrappedFeedbackView(
        context: Context,
        item: UIEvrivelNotification,
        callbacks: ChatSupportBinder?,
): View {
    return createCardContainer(context).apply {
        addView(createFeedbackView(context, item, callbacks))
    }
}

/**
 * Chooses the content by notification.type: RATE_TRIP_GROUP gets the single-tap card and
 * RATE_TRIP_GROUP_B gets the two-button card. Any other type returns an empty card container.
 */
fun createRateTripView(
        context: Context,
        notification: UIEvrivelNotification,
        callbacks: ChatSupportBinder?,
): View {
    return createCardContainer(context).apply {
        when (notification.type) {
            UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP -> {
                addView(createRateTripGroupView(context, notification, callbacks))
            }
            UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP_B -> {
                addView(createRateTripGroupBView(context, notification, callbacks))
            }
            else -> {}
        }
    }
}

/**
 * Icon with the hint only, wrapped in the card.
 */
fun createWrappedIconTextView(context: Context, notificationItem: NotificationItem): View {
    return createCardContainer(context).apply { addView(createIconTextView(context, notificationItem)) }
}

/**
 * Caption and message with the icon on the right, wrapped in the card.
 */
fun createWrappedTextWithRightIcon(context: Context, notification: NotificationItem): View {
    return createCardContainer(context).apply { addView(createTextWithRightIcon(context, notification)) }
}

/**
 * Icon with the caption and message, wrapped in the card.
 */
fun createWrappedIconCell(context: Context, notificationItem: NotificationItem): View {
    return createCardContainer(context).apply { addView(createIconTextCell(context, notificationItem)) }
}

private fun onItemClick(callbacks: ChatSupportBinder?, item: UIEvrivelNotification, v: View) {
    callbacks?.unbindChat(item)
}

/**
 * Tap on the RATE_TRIP_GROUP card sends a copy of the item with extra.orderRate set to 0f.
 */
private fun onRateTripClick(callbacks: ChatSupportBinder?, item: UIEvrivelNotification, view: View) {
    callbacks?.unbindChat(item.copy(extra = item.extra.copy(orderRate = 0f)))
}

/**
 * The two B-card buttons differ only in isClickedRateTrip: it is true here and false in
 * onLeaveTipClick, and both reset orderRate to 0f.
 */
private fun onRateTripGroupClick(callbacks: ChatSupportBinder?, item: UIEvrivelNotification, v: View) {
    callbacks?.unbindChat(item.copy(extra = item.extra.copy(orderRate = 0f, isClickedRateTrip = true)))
}

private fun onLeaveTipClick(callbacks: ChatSupportBinder?, item: UIEvrivelNotification, v: View) {
    callbacks?.unbindChat(item.copy(extra = item.extra.copy(orderRate = 0f, isClickedRateTrip = false)))
}

/**
 * The left icon block shows iconResId, and the main block shows the hint as caption over the
 * message as text, each capped at one line with no divider.
 */
private fun createIconTextCell(context: Context, notificationItem: NotificationItem): View {
    return TripleModuleCellView(context).apply {
        setBackgroundColor(context.getColorCompat(R.color.uk_background))
        setLeftBlock(IconCellBlock(context).apply {
            setCellIconResource(notificationItem.iconResId)
            isClickable = false
        })
        mainBlock = CaptionTextCellView(context).apply {
            captionLinePolicy = TextLinePolicy(maxLines = 1)
            textLinePolicy = TextLinePolicy(maxLines = 1)
            caption = notificationItem.hint
            text = notificationItem.message
            isClickable = false
        }

        isClickable = false
        hideDivider()

        // The content view is set non-clickable as well as the cell itself and both blocks, so
        // nothing in this cell takes taps.
        contentView.isClickable = false
    }
}

/**
 * Builds the two-button rate card. The title is filled only when extra.createdAt is non-null;
 * otherwise the inflated layout's own text stays.
 */
private fun createRateTripGroupBView(
    context: Context,
    item: UIEvrivelNotification,
    callbacks: ChatSupportBinder?
): View {
    return inflateLayout(context, R.layout.element_rate_trip_card_content_wrapper_b).apply {
        // The root stays non-clickable, so only the Rate trip and Leave tip text views react to
        // taps.
        isClickable = false

        item.extra.createdAt?.let { createdAt ->
            findViewById<TextView>(R.id.tvRateTripTitle).text = item.buildRatingTitle(context, createdAt)
        }

        findViewById<TextView>(R.id.tvRateTrip).setOnClickListener { view ->
            onRateTripGroupClick(callbacks, item, view)
        }

        findViewById<TextView>(R.id.tvLeaveTip).setOnClickListener { view ->
            onLeaveTipClick(callbacks, item, view)
        }
    }
}

/**
 * Builds the single-tap rate card. The whole root is clickable and routes to onRateTripClick, and
 * the avatar always uses the default style.
 */
private fun createRateTripGroupView(context: Context, item: UIEvrivelNotification, callbacks: ChatSupportBinder?): View {
    return inflateLayout(context, R.layout.element_rate_trip_card_content_wrapper).apply {
        isClickable = true
        setOnClickListener { view -> onRateTripClick(callbacks, item, view) }

        findViewById<RoundedImageView>(R.id.ivDriverAvatar).setImage(AvatarStyle.`default`)

        // Order info is set only when createdAt exists, while the title is always built from
        // extra.userName.
        item.extra.createdAt?.let { createdAt ->
            findViewById<TextView>(R.id.tvOrderInfo).text = item.buildOrderInfo(context, createdAt)
        }

        findViewById<TextView>(R.id.tvTitle).text = buildOrderTitle(context, item.extra.userName)
    }
}

/**
 * Shows only the hint in graphite color beside the icon. Unlike createIconTextCell, it applies
 * resetIconWidth to the icon block and applyTextLinePolicy to the text.
 */
private fun createIconTextView(context: Context, notificationItem: NotificationItem): View {
    return TripleModuleCellView(context).apply {
        setBackgroundColor(context.getColorCompat(R.color.uk_background))
        setLeftBlock(IconCellBlock(context).apply {
            setCellIconResource(notificationItem.iconResId)
            isClickable = false
            resetIconWidth()
        })
        mainBlock = TextCellView(context).apply {
            applyTextLinePolicy()
            setTextColorRes(R.color.uk_graphite_text)
            text = notificationItem.hint
            isClickable = false
        }

        isClickable = false
        hideDivider()

        contentView.isClickable = false
    }
}

/**
 * Puts the text first and the icon on the right in an IconCellBlockThird. Only the caption is
 * capped at one line, and no line policy is set for the message here.
 */
private fun createTextWithRightIcon(context: Context, notificationItem: NotificationItem): View {
    return TripleModuleCellView(context).apply {
        setBackgroundColor(context.getColorCompat(R.color.uk_background))
        mainBlock = CaptionTextCellView(context).apply {
            captionLinePolicy = TextLinePolicy(maxLines = 1)
            caption = notificationItem.hint
            text = notificationItem.message
            isClickable = false
        }
        setRightBlock(IconCellBlockThird(context).apply {
            setCellIconResource(notificationItem.iconResId)
            isClickable = false
        })

        isClickable = false
        hideDivider()

        contentView.isClickable = false
    }
}
