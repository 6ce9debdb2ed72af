/*
 * Wraps a delivery active order in its notification type by passing the whole order to the
 * notification's constructor; no fields are picked out here.
 */
package app.mapper.order

import app.order.model.DeliveryActiveOrder
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.notification.EvrivelDeliveryActiveOrderNotification

class DeliveryNotificationMapper :
    BaseMapper<DeliveryActiveOrder, EvrivelDeliveryActiveOrderNotification>() {

    override fun map(from: DeliveryActiveOrder): EvrivelDeliveryActiveOrderNotification {
        return EvrivelDeliveryActiveOrderNotification(from)
    }
}
