/*
 * Wraps a ride-hailing active order and passes 1 to EvrivelNotification, like the delivery
 * variant.
 */
package ua.com.renritra.domain.models.notification

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

data class EvrivelRideHailingActiveOrderNotification(val activeOrder: RideHailingActiveOrder) :
    EvrivelNotification(1)
