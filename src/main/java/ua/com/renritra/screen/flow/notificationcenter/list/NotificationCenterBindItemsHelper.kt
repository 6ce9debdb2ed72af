/*
 * Overloaded bind functions fill each notification card from a UIEvrivelNotification, and the
 * holder type picks the overload at compile time. Simple and onboarding cards take icon, title and
 * message from uiData. The rate-trip card takes addresses from extra.route, and the promo card
 * takes image, text and title from extra.event. The feedback card uses no notification data.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import ua.com.renritra.domain.util.getFullAddress
import app.order.ui.UIEvrivelNotification
import ua.com.renritra.util.tryObtainFinishRoutePoint

/**
 * Without a route, the text views are cleared. first() throws if the
 * route has no points.
 */
fun bind(holder: RateTripNotificationViewHolder, notification: UIEvrivelNotification) {
    notification.extra.route?.let {
        holder.tvStartRoutePoint.text = it.routePoints.first().getFullAddress()
        // tryObtainFinishRoutePoint needs a Context, which is taken from the finish text view.
        holder.tvFinishRoutePoint.text = it.tryObtainFinishRoutePoint(holder.tvFinishRoutePoint.context)
    } ?: run {
        holder.tvStartRoutePoint.text = ""
        holder.tvFinishRoutePoint.text = ""
    }
}

fun bind(holder: FeedbackNotificationViewHolder, notification: UIEvrivelNotification) {
    // View holders are recycled, so clearing here stops a selection made on an earlier card from
    // showing on this one.
    holder.supportView.clearSelection()
}

fun bind(holder: SimpleNotificationViewHolder, notification: UIEvrivelNotification) {
    holder.ivIcon.setImageResource(notification.uiData.iconResId)
    holder.ctSimpleNotification.caption = notification.uiData.title
    holder.ctSimpleNotification.text = notification.uiData.message
}

fun bind(holder: PromoNotificationViewHolder, notification: UIEvrivelNotification) {
    // A promo notification without an event throws a NullPointerException with no message, so only
    // notifications that carry an event may reach this card.
    notification.extra.event?.let {
        holder.ivImage.loadImage(it.imageUrl, true)
        holder.tInfo.text = it.text()
        holder.tTitle.text = it.title()
    } ?: throw NullPointerException()
}

/**
 * Fills the same fields from uiData as the simple card.
 */
fun bind(holder: UserOnboardingNotificationViewHolder, notification: UIEvrivelNotification) {
    holder.ivIcon.setImageResource(notification.uiData.iconResId)
    holder.ctSimpleNotification.caption = notification.uiData.title
    holder.ctSimpleNotification.text = notification.uiData.message
}
