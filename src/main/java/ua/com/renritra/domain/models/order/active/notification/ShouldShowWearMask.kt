/*
 * Show rule for the mask notification, which passes for non-delivery orders once they are accepted
 * or arrived.
 */
package ua.com.renritra.domain.models.order.active.notification

import app.ride.support.isArrived
import app.ride.support.isAccepted
import app.ride.support.isDeliveryCar
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ShouldShowWearMask : ActiveOrderNotificationShowRule {
    override fun check(activeOrder: RideHailingActiveOrder): Boolean {
        val isDriverArrivedOrStarted = activeOrder.isAccepted() || activeOrder.isArrived()
        // The delivery check wins over status: an accepted delivery order returns false, while an
        // arrived non-delivery order returns true.
        return !activeOrder.isDeliveryCar() &&
            isDriverArrivedOrStarted
    }
}
