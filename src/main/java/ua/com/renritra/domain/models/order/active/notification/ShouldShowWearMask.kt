package ua.com.renritra.domain.models.order.active.notification

import orderstatus.isArrived
import orderstatus.isAccepted
import orderstatus.isDeliveryCar
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * Shows only for orders that are not delivery cars, and only while accepted or arrived.
 */
class ShouldShowWearMask : ActiveOrderNotificationShowRule {
    override fun check(activeOrder: RideHailingActiveOrder): Boolean {
        // Either status is enough. Other statuses return false.
        val isDriverArrivedOrStarted = isAccepted(activeOrder) || isArrived(activeOrder)
        return !isDeliveryCar(activeOrder) &&
            isDriverArrivedOrStarted
    }
}
