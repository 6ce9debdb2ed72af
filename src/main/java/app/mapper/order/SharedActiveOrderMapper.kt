package app.mapper.order

import app.mapper6.VehicleResponseMapper
import app.mapper3.RouteInfoMapper
import app.ride.Idle
import driver.mapping.DriverDetailsMapper
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.OrderParameters
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.gateway.SharedOrderDetailsResponse

/**
 * Mapper - [SharedOrderDetailsResponse] to [RideHailingActiveOrder].
 */
class SharedActiveOrderMapper(private val shareId: String) : BaseMapper<SharedOrderDetailsResponse, RideHailingActiveOrder>() {

    /**
     * The shared response has no payment data, so the payment method id is an empty string. A missing
     * product type defaults to "standard", as it does in SharedOrderMapper.
     */
    private fun buildOrderParameters(response: SharedOrderDetailsResponse): OrderParameters {
        return OrderParameters(
            paymentMethodId = "",
            carType = response.productType ?: "standard",
            feedTime = response.pickupTime,
            route = RouteInfoMapper().map(response.route.toRouteInfoGateway())
        )
    }

    /**
     * The share id is used as the uid, and isShared marks the order. Idle is empty, and both
     * payment fields are empty strings because the shared response carries none.
     */
    override fun map(from: SharedOrderDetailsResponse) = RideHailingActiveOrder(
        parameters = buildOrderParameters(from),
        UID = shareId,
        status = from.status,
        creationTime = from.createdAt,
        cancelReason = from.cancelReason,
        driver = mapObject(from.driver, DriverDetailsMapper()),
        vehicle = mapObject(from.vehicle, VehicleResponseMapper()),
        idle = Idle.createDefault(),
        paymentMethodId = "",
        sharedTrip = true,
        paymentType = "",
        expiryAge = from.expiryAge
    )
}
