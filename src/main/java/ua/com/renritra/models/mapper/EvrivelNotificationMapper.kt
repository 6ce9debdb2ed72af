/*
 * Converts any supported notification into the UI card model by dispatching on its concrete
 * subtype in map. Active orders are handed to a new EvrivelActiveOrderNotificationMapper on each
 * call. Debt, onboarding and what's-new cards get a fixed icon plus a localized title and message.
 * Rate-trip and feedback cards carry default UI data and pass their identifiers through extra.
 * Every card copies the source priority, and the country info supplies the currency symbol for
 * debt.
 */
package ua.com.renritra.models.mapper

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.notification.EvrivelActiveOrderNotification
import ua.com.renritra.domain.models.notification.EvrivelDebtNotification
import ua.com.renritra.domain.models.notification.EvrivelFeedbackNotification
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.notification.EvrivelOnboardingNotification
import ua.com.renritra.domain.models.notification.EvrivelRateTripNotification
import ua.com.renritra.domain.models.notification.EvrivelWhatsNewNotification
import ua.com.renritra.models.UIEvrivelNotification
import ua.com.renritra.util.formatDebt
import ua.com.renritra.util.getStringL

class EvrivelNotificationMapper(
    private val context: Context,
    private val countryInfo: CountryInfo
) : Mapper<EvrivelNotification, UIEvrivelNotification>() {
    /**
     * A notification subtype with no branch here throws IllegalArgumentException with the object
     * in its message. Each new subtype therefore needs its own case.
     */
    override
    fun map(from: EvrivelNotification) =
        when (from) {
            is EvrivelActiveOrderNotification -> mapActiveOrder(from)
            is EvrivelDebtNotification -> mapDebt(context, from)
            is EvrivelRateTripNotification -> mapRateTrip(from)
            is EvrivelOnboardingNotification -> mapOnboarding(context, from)
            is EvrivelWhatsNewNotification -> mapWhatsNew(context, from)
            is EvrivelFeedbackNotification -> mapFeedback(context, from)
            else -> throw IllegalArgumentException("Add mapping for $from")
        }

    /**
     * Active orders are delegated, so their title and icon logic lives only in
     * EvrivelActiveOrderNotificationMapper.
     */
    private fun mapActiveOrder(from: EvrivelActiveOrderNotification): UIEvrivelNotification =
        EvrivelActiveOrderNotificationMapper(context).map(from)

    /**
     * The message joins three parts with spaces: the debt label, the country's currency symbol,
     * and the amount as formatDebt renders it. The icon and title come from fixed resources and do
     * not depend on the amount.
     */
    private fun mapDebt(context: Context, from: EvrivelDebtNotification) =
        UIEvrivelNotification(
            type = UIEvrivelNotification.NotificationType.DEBT,
            priority = from.priority,
            uiData = UIEvrivelNotification.UIData(
                iconResId = R.drawable.ic_ban_red,
                title = context.getStringL(R.string.payment_order_create_limited),
                message = "${context.getStringL(R.string.payment_debt)} ${countryInfo.symbol} ${formatDebt(
                    context,
                    from.debt
                )}"
            )
        )

    /**
     * Carries no visible content, because UIData keeps its defaults. The card gets only the order
     * UID and route, through extra.
     */
    private fun mapRateTrip(from: EvrivelRateTripNotification) =
        UIEvrivelNotification(
            type = UIEvrivelNotification.NotificationType.RATE_TRIP,
            priority = from.priority,
            uiData = UIEvrivelNotification.UIData(),
            extra = UIEvrivelNotification.Extra(
                orderUid = from.orderUid,
                route = from.route
            )
        )

    /**
     * Onboarding and what's-new cards differ only in type, icon and string resources. Neither
     * reads anything from the notification except its priority.
     */
    private fun mapOnboarding(context: Context, from: EvrivelOnboardingNotification) =
        UIEvrivelNotification(
            type = UIEvrivelNotification.NotificationType.ONBOARDING,
            priority = from.priority,
            uiData = UIEvrivelNotification.UIData(
                iconResId = R.drawable.ic_onboarding_notification,
                title = context.getStringL(R.string.onboarding_cc_card_title),
                message = context.getStringL(R.string.onboarding_cc_card_description)
            )
        )

    private fun mapWhatsNew(context: Context, from: EvrivelWhatsNewNotification) =
        UIEvrivelNotification(
            type = UIEvrivelNotification.NotificationType.WHATS_NEW,
            priority = from.priority,
            uiData = UIEvrivelNotification.UIData(
                iconResId = R.drawable.ic_whats_new_notification,
                title = context.getStringL(R.string.whats_new_cc_card_title),
                message = context.getStringL(R.string.whats_new_cc_card_description)
            )
        )

    /**
     * Like rate-trip, this card keeps default UIData and passes only the feedback id, through
     * extra.
     */
    private fun mapFeedback(context: Context, from: EvrivelFeedbackNotification) =
        UIEvrivelNotification(
            type = UIEvrivelNotification.NotificationType.FEEDBACK,
            priority = from.priority,
            uiData = UIEvrivelNotification.UIData(),
            extra = UIEvrivelNotification.Extra(feedbackId = from.feedbackId)
        )
}
