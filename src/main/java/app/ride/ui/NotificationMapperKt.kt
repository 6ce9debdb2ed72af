/*
 * Turns pending notification kinds into card view models for the notification host. Header and
 * footer kinds map to fixed cards, data kinds build a card from their message, and other kinds are
 * dropped, so the output can be shorter than the input.
 */
package app.ride.ui

import android.content.Context
import app.order4.NotificationKind
import app.notice.ArchiveCard
import app.notice.ConfirmCard
import app.notice.HearingTypeHelper
import app.notice.NoticeCard
import ua.com.evrivel.core.notification.NotificationBroadcastView

fun List<NotificationKind>.createItemViews(
    context: Context
): List<NotificationBroadcastView.NotificationViewModel> = this
    .mapNotNull { createItemView(it, context) }

private fun createItemView(
    kind: NotificationKind,
    context: Context
): NoticeCard? = when (kind) {
    NotificationKind.HeaderType -> ArchiveCard(context)

    NotificationKind.FooterType -> ConfirmCard(context)

    is NotificationKind.DataType -> HearingTypeHelper.createForHearingType(context, kind.message)

    else -> null
}
