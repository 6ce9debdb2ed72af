/*
 * Builds the SharedOrder view of an order opened through a share link, with the shareId given at
 * construction as its uid. Driver, vehicle and route go through their own mappers. Payment, debt,
 * invalid-payment and delivery fields are fixed to empty strings or null rather than read from the
 * response.
 */
package app.mapper.order

import app.order4.Delivery2
import app.order4.OrderSystem
import orders.SharedOrder
import driver.mapping.DriverDetailsMapper
import app.mapper3.RouteInfoMapper
import app.mapper6.VehicleResponseMapper
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.SharedOrderDetailsResponse

/**
 * Mapper - [SharedOrderDetailsResponse] to [SharedOrder].
 */
class SharedOrderMapper(private val shareId: String) : BaseMapper<SharedOrderDetailsResponse, SharedOrder>() {

    /**
     * A null product type gives "standard" as productType. orderSystem falls back to RIDE whenever
     * OrderSystem.fromValue returns null for the raw product type.
     */
    override fun map(from: SharedOrderDetailsResponse): SharedOrder = SharedOrder(
        cancelReason = from.cancelReason,
        createdAt = from.createdAt,
        pickupTime = from.pickupTime,
        status = from.status,
        uid = shareId,
        driver = mapObject(from.driver, DriverDetailsMapper()),
        vehicle = mapObject(from.vehicle, VehicleResponseMapper()),
        route = RouteInfoMapper().map(from.route.toRouteInfoGateway()),
        productType = from.productType ?: "standard",
        debt = null,
        expiryAge = from.expiryAge,
        delivery = Delivery2("", ""),
        invalidPaymentReason = null,
        paymentMethodId = "",
        paymentType = "",
        orderSystem = OrderSystem.fromValue(from.productType) ?: OrderSystem.RIDE
    )
}
