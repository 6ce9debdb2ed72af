/*
 * Turns a list of NotificationKind values into card view models for NotificationBroadcastView, one
 * card per kind, keeping input order.
 */
package app.notification

import android.content.Context
import app.order4.NotificationKind
import app.notice.ArchiveCard
import app.notice.ConfirmCard
import app.notice.HearingTypeHelper
import app.notice.NoticeCard
import ua.com.evrivel.core.notification.NotificationBroadcastView

fun List<NotificationKind>.toNotificationItems(context: Context): List<NotificationBroadcastView.NotificationViewModel> {
    val result = mutableListOf<NotificationBroadcastView.NotificationViewModel>()
    for (notificationKind in this) {
        val item = createNotificationItem(notificationKind, context)
        // Kinds that yield no card are skipped, so the result can be shorter than the input.
        if (item != null) {
            result.add(item)
        }
    }
    return result
}

/**
 * Returns NoticeCard?, which the caller adds as a NotificationViewModel.
 */
private fun createNotificationItem(
    notificationKind: NotificationKind,
    context: Context
): NoticeCard? {
    // The when expression has no else branch, so adding a NotificationKind subtype stops
    // compilation until it is mapped here.
    return when (notificationKind) {
        NotificationKind.HeaderType -> ArchiveCard(context)
        is NotificationKind.CarChoice -> VehicleClassPushNotification(context, notificationKind.carType, notificationKind.name)
        NotificationKind.FooterType -> ConfirmCard(context)
        is NotificationKind.DataType -> HearingTypeHelper.createForHearingType(context, notificationKind.message)
    }
}
