/*
 * Fills already-created holders with one notification's data, and the adapter picks the function
 * by view type. Icon and text rows copy iconResId, title and message from uiData. Order and
 * rate-trip rows format text from extra fields through the imported build helpers.
 */
package app.notifications.ui

import app.order.ui.UIEvrivelNotification as AppNotification
import app.order.ui.buildOrderInfo
import app.order.ui.buildOrderTitle
import app.order.ui.buildRatingTitle
import ua.com.renritra.view.AvatarStyle

fun bindIconText(holder: IconTextHolder, notification: AppNotification) {
    holder.icon.setImageResource(notification.uiData.iconResId)
    holder.text.setText(notification.uiData.title)
}

fun bindOrder(holder: OrderInfoHolder, notification: AppNotification) {
    with(holder) {
        // The avatar is always reset to the default style and never shows a per-order image.
        avatar.setImage(AvatarStyle.default)
        // When createdAt or userName is null the text is cleared, so a recycled row never
        // shows the previous item's values.
        notification.extra.createdAt?.let { createdAt ->
            orderInfo.text = notification.buildOrderInfo(orderInfo.context, createdAt)
        } ?: run { orderInfo.text = "" }
        notification.extra.userName?.let { userName ->
            title.text = buildOrderTitle(title.context, userName)
        } ?: run { title.text = "" }
    }
}

/**
 * With a null createdAt, the title is not set at all.
 */
fun bindRateTrip(holder: RateTripHolder, notification: AppNotification) {
    with(holder) {
        notification.extra.createdAt?.let { createdAt ->
            rateTripTitle.text =
                notification.buildRatingTitle(rateTripTitle.context, createdAt)
        }
    }
}

/**
 * Same body as bindIconBlock; only the holder type differs.
 */
fun bindBlock(holder: NotificationBlockHolder, notification: AppNotification) {
    holder.icon.setImageResource(notification.uiData.iconResId)
    with(holder.textBlock) {
        setCaption(notification.uiData.title)
        setText(notification.uiData.message)
    }
}

fun bindTextCell(holder: NotificationTextHolder, notification: AppNotification) {
    holder.icon.setImageResource(notification.uiData.iconResId)
    holder.textCell.setText(notification.uiData.title)
}

fun bindIconBlock(holder: NotificationIconHolder, notification: AppNotification) {
    holder.icon.setImageResource(notification.uiData.iconResId)
    with(holder.textBlock) {
        setCaption(notification.uiData.title)
        setText(notification.uiData.message)
    }
}

/**
 * Only clears the selection, so a reused row starts with no answer picked. The options were set
 * when the holder was created.
 */
fun bindFeedback(holder: CharityHelpHolder, notification: AppNotification) {
    holder.supportView.clearSelection()
}
