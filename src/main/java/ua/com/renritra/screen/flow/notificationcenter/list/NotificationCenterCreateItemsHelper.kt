/*
 * Factory functions that inflate each notification card's view and wrap it in its holder type. The
 * simple and onboarding cards share the item_notification layout but set up its triple-module cell
 * differently: the simple card gets an icon block on the left, and the onboarding card gets an
 * OnBoardIconCellBlock on the right. The rate-trip, feedback and promo cards only inflate their
 * own layouts.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import android.view.View
import android.view.ViewGroup
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getOneLinesTextLinePolicy
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.OnBoardIconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

fun createSimpleNotificationCard(parent: ViewGroup) = SimpleNotificationViewHolder(parent.inflateSimpleView())

fun createRateTripNotificationCard(parent: ViewGroup) = RateTripNotificationViewHolder(parent.inflateRateTripView())

fun createFeedbackNotificationCard(parent: ViewGroup) = FeedbackNotificationViewHolder(parent.inflateFeedbackView())

fun createPromoNotificationCard(parent: ViewGroup) = PromoNotificationViewHolder(parent.inflatePromoView())

fun createUserOnBoardNotificationCard(parent: ViewGroup) = UserOnboardingNotificationViewHolder(parent.inflateUserOnboardingView())

private fun ViewGroup.inflateSimpleView(): View {
    // Uses inflateView, as does the onboarding card. Both lay out the same cell from
    // the same layout.
    return inflateView(R.layout.item_notification).apply {
        getTripleModuleCellView(R.id.tmNotification).apply {
            hideDivider()
            // The block gets no drawable here; bind sets holder.ivIcon from uiData.iconResId.
            leftBlock = IconCellBlock(context)
            mainBlock = CaptionTextCellView(context).apply {
                // Only the caption is limited to one line; no line policy is set for the message
                // text here.
                captionLinePolicy = getOneLinesTextLinePolicy()
            }
        }
    }
}

/**
 * These three layouts get no cell setup in code; their holders take the views they need from the
 * inflated layout.
 */
private fun ViewGroup.inflateRateTripView() = inflateView(R.layout.item_notification_rate_trip)

private fun ViewGroup.inflateFeedbackView() = inflateView(R.layout.item_notification_feedback)

private fun ViewGroup.inflatePromoView() = inflateView(R.layout.item_notification_promo)

private fun ViewGroup.inflateUserOnboardingView(): View {
    // Unlike the simple card, no leftBlock is assigned, and the icon block goes on the right
    // instead.
    return inflateView(R.layout.item_notification).apply {
        getTripleModuleCellView(R.id.tmNotification).apply {
            hideDivider()
            mainBlock = CaptionTextCellView(context).apply {
                captionLinePolicy = getOneLinesTextLinePolicy()
            }
            rightBlock = OnBoardIconCellBlock(context)
        }

    }
}
