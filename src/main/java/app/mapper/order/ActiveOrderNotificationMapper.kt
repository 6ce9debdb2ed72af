/*
 * Wraps a ride-hailing active order in a notification object by handing the whole order to the
 * notification's constructor. No field is picked, checked or changed here.
 */
package app.mapper.order

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.notification.EvrivelRideHailingActiveOrderNotification
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * Mapper - [RideHailingActiveOrder] to [EvrivelRideHailingActiveOrderNotification].
 */
class ActiveOrderNotificationMapper : BaseMapper<RideHailingActiveOrder, EvrivelRideHailingActiveOrderNotification>() {

    /**
     * A null check is not needed because the parameter type is non-null.
     */
    override fun map(from: RideHailingActiveOrder): EvrivelRideHailingActiveOrderNotification = EvrivelRideHailingActiveOrderNotification(from)
}
