/*
 * Wraps a delivery active order and passes 1 to EvrivelNotification, like the ride-hailing
 * variant.
 */
package ua.com.renritra.domain.models.notification

import app.order.model.DeliveryActiveOrder

data class EvrivelDeliveryActiveOrderNotification(val activeOrder: DeliveryActiveOrder) :
    EvrivelNotification(1)
