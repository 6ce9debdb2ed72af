/*
 * A yes-or-no test that implementations apply to one active ride-hailing order.
 */
package ua.com.renritra.domain.models.order.active.notification;

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder;

public interface ActiveOrderNotificationShowRule {
    boolean check(RideHailingActiveOrder order);
}
