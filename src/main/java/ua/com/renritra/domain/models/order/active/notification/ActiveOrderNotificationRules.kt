/*
 * Builds a lookup from each active-order show rule to the notification kind it triggers, filling
 * each kind from the order's current driver, vehicle and car parameters.
 */
package ua.com.renritra.domain.models.order.active.notification

import app.order4.NotificationKind
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

fun mapRulesToNotifications(order: RideHailingActiveOrder): Map<ActiveOrderNotificationShowRule, NotificationKind> {
    // mapOf keeps insertion order for iteration; a missing driver or vehicle passes null into the
    // kind.
    return mapOf(
        DriverHasDisabilities() to NotificationKind.DataType(order.driver?.disabilityType),
        ShouldShowWearMask() to NotificationKind.HeaderType,
        ShouldShowHigherClassNotification() to NotificationKind.CarChoice(order.vehicle?.comfortLevel, order.parameters.carType),
        ShouldShowIdleNotification() to NotificationKind.FooterType
    )
}
