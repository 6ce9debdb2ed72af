package app.mapper.order

import app.order4.OrderSystem
import orders.SharedOrder
import driver.mapping.DriverDetailsMapper
import app.mapping3.GroupMapper
import app.mapper6.VehicleResponseMapper
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.SharedOrderDetailsResponse

/**
 * Mapper - [SharedOrderDetailsResponse] to [SharedOrder].
 */
class SharedOrderMapper(private val shareId: String) : BaseMapper<SharedOrderDetailsResponse, SharedOrder>() {

    /**
     * Builds the order from the shared details alone. The share id stands in for the uid, and
     * there is no debt. Recipient fields are empty strings. A missing product type becomes
     * "standard", and an unresolved system falls back to RIDE.
     */
    override fun map(from: SharedOrderDetailsResponse): SharedOrder = SharedOrder(
        cancellationReason = from.cancelReason,
        createdAt = from.createdAt,
        pickupTime = from.pickupTime,
        status = from.status,
        shareUid = shareId,
        driver = mapObject(from.driver, DriverDetailsMapper()),
        vehicle = mapObject(from.vehicle, VehicleResponseMapper()),
        route = GroupMapper().map(from.route),
        orderProductType = from.productType ?: "standard",
        debtAmountCoins = null,
        expiryAge = from.expiryAge,
        locatedRecipientName = "",
        locatedRecipientPhone = "",
        orderSystem = OrderSystem.fromValue(from.productType) ?: OrderSystem.RIDE
    )
}
