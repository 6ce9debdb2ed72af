/*
 * Show rule that passes only when the order has a driver whose hasDisabilityType() returns true;
 * no driver gives false.
 */
package ua.com.renritra.domain.models.order.active.notification

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class DriverHasDisabilities : ActiveOrderNotificationShowRule {
    override fun check(activeOrder: RideHailingActiveOrder): Boolean = activeOrder.driver?.hasDisabilityType() == true
}
