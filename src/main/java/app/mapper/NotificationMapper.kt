/*
 * Maps each domain notification to a UI notification according to its concrete type. Every card
 * gets a type, the incoming priority, display data and an optional extra payload. Static cards
 * take a drawable and localized strings through the held context. Rate-trip cards pick their type
 * from a remote-config split group, which is read through the settings api on every call. Active
 * orders are handed to the dedicated delivery and ride-hailing mappers, and any type without a
 * branch makes map throw.
 */
package app.mapper

import android.content.Context
import app.localization.getLocalizedString
import app.mapping.formatNegated
import app.order.ui.UIEvrivelNotification
import app.ui.PriceFormatter
import order4.OrderFacade
import ua.com.renritra.R
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.growth.SplitCommunicationTipsAndRateGroup
import ua.com.renritra.domain.models.notification.EvrivelAppUpdateNotification
import ua.com.renritra.domain.models.notification.EvrivelDebtNotification
import ua.com.renritra.domain.models.notification.EvrivelDeliveryActiveOrderNotification
import ua.com.renritra.domain.models.notification.EvrivelFeedbackNotification
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.notification.EvrivelOnboardingNotification
import ua.com.renritra.domain.models.notification.EvrivelRateTripNotification
import ua.com.renritra.domain.models.notification.EvrivelRideHailingActiveOrderNotification
import ua.com.renritra.domain.models.notification.EvrivelStoriesNotification
import ua.com.renritra.domain.models.notification.EvrivelWhatsNewNotification

class NotificationMapper(
    private val context: Context,
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
) : BaseMapper<EvrivelNotification, UIEvrivelNotification>() {

    /**
     * Each branch is a smart cast on the concrete class. A new notification subclass needs its own
     * branch here, or mapping it throws IllegalArgumentException with the notification in the
     * message.
     */
    override fun map(from: EvrivelNotification): UIEvrivelNotification {
        return when (from) {
            is EvrivelRideHailingActiveOrderNotification -> mapRideHailing(from)
            is EvrivelDeliveryActiveOrderNotification -> mapDelivery(from)
            is EvrivelDebtNotification -> mapDebt(context, from)
            is EvrivelRateTripNotification -> mapRateTrip(from)
            is EvrivelOnboardingNotification -> mapOnboarding(context, from)
            is EvrivelWhatsNewNotification -> mapWhatsNew(context, from)
            is EvrivelFeedbackNotification -> mapFeedback(from)
            is EvrivelAppUpdateNotification -> mapAppUpdate(context, from)
            is EvrivelStoriesNotification -> mapStories(from)
            else -> throw IllegalArgumentException("Add mapping for $from")
        }
    }

    /**
     * The card title is the stories post title with no message text, and the whole post is also
     * put into the extra.
     */
    private fun mapStories(notification: EvrivelStoriesNotification): UIEvrivelNotification {
        return UIEvrivelNotification(
            UIEvrivelNotification.NotificationType.STORIES,
            notification.priority,
            UIEvrivelNotification.UIData(R.drawable.ic_stories_notification, notification.storiesPost.title),
            UIEvrivelNotification.Extra(storiesPost = notification.storiesPost)
        )
    }

    /**
     * Shows a yellow warning icon with two localized strings and attaches no extra payload.
     */
    private fun mapAppUpdate(context: Context, notification: EvrivelAppUpdateNotification): UIEvrivelNotification {
        return UIEvrivelNotification(
            UIEvrivelNotification.NotificationType.APP_UPDATE,
            notification.priority,
            UIEvrivelNotification.UIData(
                R.drawable.ic_push_warning_yellow,
                context.getLocalizedString(R.string.app_update_cc_card_description),
                context.getLocalizedString(R.string.app_update_cc_card_title)
            )
        )
    }

    /**
     * Uses empty display data, so the feedback id in the extra is the only content carried.
     */
    private fun mapFeedback(notification: EvrivelFeedbackNotification): UIEvrivelNotification {
        return UIEvrivelNotification(
            UIEvrivelNotification.NotificationType.FEEDBACK,
            notification.priority,
            UIEvrivelNotification.UIData(),
            UIEvrivelNotification.Extra(feedbackId = notification.feedbackId)
        )
    }

    /**
     * Static card with a fixed icon, a localized title and a localized description, and no extra.
     */
    private fun mapWhatsNew(context: Context, notification: EvrivelWhatsNewNotification): UIEvrivelNotification {
        return UIEvrivelNotification(
            UIEvrivelNotification.NotificationType.WHATS_NEW,
            notification.priority,
            UIEvrivelNotification.UIData(
                R.drawable.ic_whats_new_notification,
                context.getLocalizedString(R.string.whats_new_cc_card_title),
                context.getLocalizedString(R.string.whats_new_cc_card_description)
            )
        )
    }

    /**
     * Same shape as the what's-new card, but with the onboarding icon and strings.
     */
    private fun mapOnboarding(context: Context, notification: EvrivelOnboardingNotification): UIEvrivelNotification {
        return UIEvrivelNotification(
            UIEvrivelNotification.NotificationType.ONBOARDING,
            notification.priority,
            UIEvrivelNotification.UIData(
                R.drawable.ic_onboarding_notification,
                context.getLocalizedString(R.string.onboarding_cc_card_title),
                context.getLocalizedString(R.string.onboarding_cc_card_description)
            )
        )
    }

    /**
     * Rate-trip cards carry no display data. All trip details go into the extra, and the card type
     * depends on the split group at the moment of mapping.
     */
    private fun mapRateTrip(notification: EvrivelRateTripNotification): UIEvrivelNotification {
        return UIEvrivelNotification(getRateTripGroupType(),
            notification.priority,
            UIEvrivelNotification.UIData(),
            UIEvrivelNotification.Extra(
                orderUid = notification.orderUid,
                route = notification.route,
                creationTime = notification.creationTime,
                orderRate = notification.tripRate,
                driverName = notification.driverName,
                createdAt = notification.createdAt,
                userName = notification.userName,
                orderSystem = notification.orderSystem
            ))
    }

    /**
     * Resolves the remote group name to a group and falls back to DEFAULT when findByGroupName
     * returns null. Only group B yields RATE_TRIP_GROUP_B; A, AA and DEFAULT all give
     * RATE_TRIP_GROUP, so a null lookup also ends as RATE_TRIP_GROUP. The when has no else branch,
     * so a new group needs its own case here.
     */
    private fun getRateTripGroupType(): UIEvrivelNotification.NotificationType = when (
        SplitCommunicationTipsAndRateGroup.findByGroupName(remoteConfigSection.splitCommunicationTipsAndRateGroupName())
            ?: SplitCommunicationTipsAndRateGroup.DEFAULT
    ) {
        SplitCommunicationTipsAndRateGroup.A -> UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP
        SplitCommunicationTipsAndRateGroup.B -> UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP_B
        SplitCommunicationTipsAndRateGroup.AA -> UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP
        SplitCommunicationTipsAndRateGroup.DEFAULT -> UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP
    }

    /**
     * The title comes from payment_order_create_limited. The message joins the localized debt
     * label, a space, and the price formatted from the negated debt with the notification's
     * currency symbol.
     */
    private fun mapDebt(context: Context, notification: EvrivelDebtNotification): UIEvrivelNotification {
        return UIEvrivelNotification(
            UIEvrivelNotification.NotificationType.DEBT,
            notification.priority,
            UIEvrivelNotification.UIData(
                R.drawable.ic_ban_red,
                context.getLocalizedString(R.string.payment_order_create_limited),
                "${context.getLocalizedString(R.string.payment_debt)} ${PriceFormatter.format(formatNegated(context, notification.debt), notification.currencySymbol)}"
            )
        )
    }

    /**
     * A new delivery mapper is created on every call and shares this mapper's context.
     */
    private fun mapDelivery(notification: EvrivelDeliveryActiveOrderNotification): UIEvrivelNotification {
        return DeliveryActiveOrderMapper(context).map(notification)
    }

    /**
     * Ride-hailing orders follow the same pattern with their own mapper.
     */
    private fun mapRideHailing(notification: EvrivelRideHailingActiveOrderNotification): UIEvrivelNotification {
        return RideHailingActiveOrderMapper(context).map(notification)
    }
}
