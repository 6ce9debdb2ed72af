/*
 * Rebuilds a delivery order from shared order details and stamps it with the share id given at
 * construction. Status, creation time, cancel reason and expiry come straight from the details.
 * Driver and vehicle go through their own mappers, and the route goes through RouteInfoMapper.
 * Fields the details do not carry get fixed defaults, such as an empty payment method id and no
 * unread messages.
 */
package app.mapper3

import app.gateway.SharedOrderDetails
import app.mapper6.VehicleResponseMapper
import app.order.model.DeliveryActiveOrder
import app.order.model.DeliveryOrderParameters
import app.ride.Idle
import driver.mapping.DriverDetailsMapper
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class ShareMapper(private val shareId: String) : BaseMapper<SharedOrderDetails, DeliveryActiveOrder>() {
    override fun map(from: SharedOrderDetails): DeliveryActiveOrder {

        return DeliveryActiveOrder(
            parameters = buildTrip(from),
            UID = shareId,
            status = from.status,
            creationTime = from.createdAt,
            cancelReason = from.cancelReason,
            driver = mapObject(from.driver, DriverDetailsMapper()),
            vehicle = mapObject(from.vehicle, VehicleResponseMapper()),
            idle = Idle.createDefault(),
            paymentMethodId = "",
            expiryAge = from.expiryAge,
            hasUnreadMessages = false
        );
    }

    /**
     * Trip parameters always use the delivery car type, and the pickup time becomes the feed time.
     */
    private fun buildTrip(details: SharedOrderDetails): DeliveryOrderParameters {
        return DeliveryOrderParameters(
            paymentMethodId = "",
            carType = "delivery",
            feedTime = details.pickupTime,
            route = RouteInfoMapper().map(details.route)
        );
    }
}
