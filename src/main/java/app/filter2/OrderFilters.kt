/*
 * Pairs each filter with a NotificationKind for the given order: the disability filter with
 * DataType of the driver's type, the zero-cost filter with FooterType.
 */
@file:JvmName("OrderFilters")

package app.filter2

import app.order4.NotificationKind
import app.order4.NotificationKind.DataType
import app.order4.NotificationKind.FooterType
import app.order.model.DeliveryActiveOrder

fun createFilters(order: DeliveryActiveOrder): Map<ItemFilter, NotificationKind> {
    return mapOf(
        DispatchedOrderFilter() to DataType(order.driver?.disabilityType),
        ZeroCostOrderFilter() to FooterType
    )
}
