/*
 * Wraps an active order in a notification object by passing the whole order to its constructor; no
 * fields are picked or converted here.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.notification.EvrivelActiveOrderNotification
import ua.com.renritra.domain.models.order.active.ActiveOrder

class ActiveOrderNotificationMapper : Mapper<ActiveOrder, EvrivelActiveOrderNotification>() {
    override fun map(from: ActiveOrder) = EvrivelActiveOrderNotification(from)
}
