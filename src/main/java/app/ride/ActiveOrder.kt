/*
 * Immutable snapshot of one order: its id and system, status flags, and driver and route details.
 */
package app.ride

import app.order4.OrderSystem

data class ActiveOrder(
    val orderUid: String,
    val orderSystem: OrderSystem,
    val isCompletedOrder: Boolean,
    val isIdleActive: Boolean,
    val isWaitingForProcessing: Boolean,
    val isProcessing: Boolean,
    val driverInfo: DriverInfo,
    val routeInfo: RouteInfo
)
