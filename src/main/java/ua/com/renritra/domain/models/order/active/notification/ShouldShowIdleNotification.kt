/*
 * Show rule that passes only while the order is idle and its idle time is not above zero.
 */
package ua.com.renritra.domain.models.order.active.notification

import app.ride.support.isIdle
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ShouldShowIdleNotification : ActiveOrderNotificationShowRule {
    override fun check(activeOrder: RideHailingActiveOrder): Boolean {
        // Any positive time counts; with isIdle() true, time 0f shows the notification and 3.5f
        // hides it.
        val idleTimeEnded = activeOrder.idle.time > 0f
        return activeOrder.isIdle() && ! idleTimeEnded
    }
}
