package ua.com.renritra.domain.models.notification

import ua.com.renritra.domain.models.order.active.ActiveOrder

/**
 * Passes 1 to EvrivelNotification; data class equality compares only activeOrder.
 */
data class EvrivelActiveOrderNotification(val activeOrder: ActiveOrder) : EvrivelNotification(1)
