/*
 * Builds the card views that the bottom notification stack shows and defines the per-step offsets
 * the animation helpers use. Each create…ItemView builder wraps its content in one CardView from
 * createCardContainer: full width between margins, wrapped height, pinned to the bottom of a
 * FrameLayout. NotificationItem cards are built in code as a TripleModuleCellView with the icon on
 * the left or right. UIEvrivelNotification cards inflate a layout, and the rate-trip and feedback
 * contents forward user input to an OnNotificationClickListener. The step extensions set how much
 * a card dims, narrows and rises each time another card is pushed on top.
 */
@file:JvmName("ViewNotificationHelperKt")

package ua.com.renritra.view.bottomnotifications

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import ua.com.renritra.R
import app.order.ui.UIEvrivelNotification
import ua.com.renritra.uicomponents.contract.model.NotificationItem
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.util.view.toDp
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.OnBoardIconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.ProgressLoadingImageView
import ua.com.renritra.view.RatingView
import ua.com.renritra.view.SupportView

/**
 * Onboarding cards put the icon on the right; createNewNotificationItemView puts it on the left.
 */
fun createUserOnboardingNotificationItemView(context: Context, notification: NotificationItem): View =
    createCardContainer(context).apply {
        addView(createRightIconCell(context, notification))
    }

fun createNewNotificationItemView(context: Context, notificationItem: NotificationItem): View =
    createCardContainer(context).apply {
        addView(createLeftIconCell(context, notificationItem))
    }

fun createRateTripItemView(
    context: Context,
    notification: UIEvrivelNotification,
    listener: OnNotificationClickListener?
): View = createCardContainer(context).apply {
    addView(createRateTripContentView(context, notification, listener))
}

fun createPromoItemView(
    context: Context,
    notification: UIEvrivelNotification
): View = createCardContainer(context).apply {
    addView(createPromoContentView(context, notification))
}

fun createFeedbackNotificationItemView(
    context: Context,
    item: UIEvrivelNotification,
    notificationClickListener: OnNotificationClickListener?
): View = createCardContainer(context).apply {
    addView(createFeedbackNotificationContentView(context, item, notificationClickListener))
}

/**
 * The step is relative to the current alpha, so repeated steps compound: 1.0, then 0.85, then
 * 0.7225.
 */
fun View.getAlphaOneStep(): Float = alpha * .85f

/**
 * Measured from the current width and truncated to Int, so each stacking step narrows the card by
 * the same 16.toDp amount again.
 */
fun View.getWidthOneStep(): Int = (width - 16.toDp(context)).toInt()

/**
 * Subtracts a third of 16.toDp from the start value, so the card rises. startTranslationY defaults
 * to the current translation, so the offsets accumulate across calls.
 */
fun View.getTransitionYStackStep(startTranslationY: Float = translationY): Float =
    startTranslationY - (16.toDp(context) / 3)

/**
 * An absolute offset, independent of the view's current translation.
 */
fun View.getTransitionYEnterCardStep(): Float = 8.toDp(context)

/**
 * The card itself stays unclickable; each content view sets its own clickability.
 */
private fun createCardContainer(context: Context): CardView = CardView(context).apply {
    layoutParams = createCardLayoutParams(context)
    cardElevation = context.getDimens(R.dimen.button_card_elevation).toFloat()
    isClickable = false
    radius = context.getDimens(R.dimen.card_corner_radius).toFloat()
}

/**
 * FrameLayout.LayoutParams is required because animateWidthCollapse casts the card's layoutParams
 * to this type. The card fills the width minus base_dimen margins on both sides and is pinned to
 * the bottom.
 */
private fun createCardLayoutParams(context: Context): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
        gravity = Gravity.BOTTOM
        marginStart = context.getDimens(R.dimen.base_dimen)
        marginEnd = context.getDimens(R.dimen.base_dimen)
    }
}

/**
 * Every part, including the cell root, is made unclickable. Caption and message are each limited
 * to one line.
 */
private fun createLeftIconCell(context: Context, item: NotificationItem): View =
    TripleModuleCellView(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        leftBlock = IconCellBlock(context).apply {
            cellIconResource = item.iconResId
            isClickable = false
        }

        mainBlock = CaptionTextCellView(context).apply {
            captionLinePolicy = TextLinePolicy(1)
            textLinePolicy = TextLinePolicy(1)
            caption = item.hint
            text = item.message
            isClickable = false
        }
        isClickable = false
        hideDivider()

        getCellRootView().isClickable = false
    }

/**
 * The icon goes in the right block via OnBoardIconCellBlock. Only the caption gets a one-line
 * policy; the message's line policy is left unset here.
 */
private fun createRightIconCell(context: Context, item: NotificationItem): View =
    TripleModuleCellView(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        mainBlock = CaptionTextCellView(context).apply {
            captionLinePolicy = TextLinePolicy(1)
            caption = item.hint
            text = item.message
            isClickable = false
        }

        rightBlock = OnBoardIconCellBlock(context).apply {
            cellIconResource = item.iconResId
            isClickable = false
        }
        isClickable = false
        hideDivider()

        getCellRootView().isClickable = false
    }

/**
 * RatingView changes arrive as finalRate, which is truncated to Int, so 4.7 becomes 4. baseRate is
 * ignored, and with a null listener the rating goes nowhere.
 */
private fun createRateTripContentView(
    context: Context,
    item: UIEvrivelNotification,
    notificationClickListener: OnNotificationClickListener?
) = context.inflateView(R.layout.element_rate_trip_card_content_wrapper).apply {
    isClickable = true
    findViewById<RatingView>(R.id.rbRateTripCard).onRatingChangedListener =
        object : RatingView.OnRatingChangedListener {
            override fun onRatingChange(baseRate: Float, finalRate: Float) {
                notificationClickListener?.onOrderRateClick(item, finalRate.toInt())
            }
        }
}

/**
 * Unlike the other content builders this one is public, so it can be used without the card
 * wrapper. Each SupportView selection is forwarded together with its notification.
 */
fun createFeedbackNotificationContentView(
    context: Context,
    item: UIEvrivelNotification,
    notificationClickListener: OnNotificationClickListener?
): View = context.inflateView(R.layout.feedback_notification_wrapper).apply {
    isClickable = true
    findViewById<SupportView>(R.id.supportView).selectListener =
        object : SupportView.SelectListener {
            override fun onSelected(selection: SupportView.ProblemStatus) {
                notificationClickListener?.onFeedbackClick(item, selection)
            }
        }
}

/**
 * The header cell is filled in code from uiData: the icon in the left block, the title as a single
 * text, and the divider hidden.
 */
private fun createPromoContentView(context: Context, item: UIEvrivelNotification) =
    context.inflateView(R.layout.promo_notification_wrapper).apply {
        isClickable = false

        getTripleModuleCellView(R.id.tmHeader).apply {
            hideDivider()
            getCellRootView().isClickable = false

            leftBlock = IconCellBlock(context).apply {
                isClickable = false
                cellIconResource = item.uiData.iconResId
            }
            mainBlock = TextCellView(context).apply {
                isClickable = false
                text = item.uiData.title
            }
        }

        // A missing event yields a null URL for loadImage.
        findViewById<ProgressLoadingImageView>(R.id.ivImage)
                .loadImage(item.extra.event?.imageUrl, false, true)
    }
