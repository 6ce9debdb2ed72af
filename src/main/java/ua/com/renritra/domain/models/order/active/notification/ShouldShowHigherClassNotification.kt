/*
 * Show rule that passes exactly when the order's isVehicleTypeCompatible() extension returns true,
 * leaving the whole decision to that check.
 */
package ua.com.renritra.domain.models.order.active.notification

import app.ride.support.isVehicleTypeCompatible
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ShouldShowHigherClassNotification : ActiveOrderNotificationShowRule {
    override fun check(activeOrder: RideHailingActiveOrder): Boolean = activeOrder.isVehicleTypeCompatible()
}
