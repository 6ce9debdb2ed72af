/*
 * Sorts notification lists for two notification models by priority and then feed time, and gives
 * type checks for the app.order.ui model. The first sort passes the list through toArrayList and
 * then to Collections.sort with PriorityComparator. The second applies the same rule as an inline
 * lambda passed to sortedWith, which returns a new list. Collections.sort is stable, so items that
 * compare equal keep their input order.
 */
@file:JvmName("EvrivelNotificationsUtilKt")

package ua.com.renritra.util

import ua.com.renritra.domain.util.toArrayList
import ua.com.renritra.models.UIEvrivelNotification
import app.order.ui.UIEvrivelNotification as UINotification
import java.util.Collections

fun sortNotificationsByPriority(rawNotificationsList: List<UIEvrivelNotification>): List<UIEvrivelNotification> {
    return rawNotificationsList.toArrayList().also { Collections.sort(it, PriorityComparator) }
}

fun UINotification.isOnboardingNotification(): Boolean = this.type == UINotification.NotificationType.ONBOARDING

fun UINotification.isRateLastTripNotification(): Boolean = this.type == UINotification.NotificationType.RATE_TRIP_GROUP ||
        this.type == UINotification.NotificationType.RATE_TRIP_GROUP_B

fun UINotification.isPayDebtNotification(): Boolean = this.type == UINotification.NotificationType.DEBT

fun UINotification.isWhatsNewNotification(): Boolean = this.type == UINotification.NotificationType.WHATS_NEW

/**
 * An order notification counts as active only when it is of type ORDER and also carries a
 * non-blank orderUid.
 */
fun UINotification.isActiveOrderNotification() = !this.extra.orderUid.isNullOrBlank() &&
        this.type == UINotification.NotificationType.ORDER

/**
 * The same order (PriorityComparator's) for the current screens' notifications.
 */
@JvmName("sortUINotificationsByPriority")
fun sortNotificationsByPriority(rawNotificationsList: List<app.order.ui.UIEvrivelNotification>): List<app.order.ui.UIEvrivelNotification> =
    rawNotificationsList.sortedWith { first, second ->
        val firstFeedTime = first.extra.feedTime
        val secondFeedTime = second.extra.feedTime
        // With priorities 1 and 2 the result is -1, so the first item sorts ahead. With equal
        // priorities and feed times 2000 and 5000 the result is -3000, so the earlier feed time
        // comes first. If either feed time is null, the priority difference is used, which is 0
        // for equal priorities.
        if (firstFeedTime != null && secondFeedTime != null && first.priority == second.priority) {
            (firstFeedTime - secondFeedTime).toInt()
        } else {
            first.priority - second.priority
        }
    }
