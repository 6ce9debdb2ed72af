package app.mapper6

import app.delivery.DeliveryOrderCostParams
import delivery.request.RouteRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Copies cost parameters into a route request field by field, with no defaults or validation.
 */
class CostMapper : BaseMapper<DeliveryOrderCostParams, RouteRequest>() {

    override fun map(from: DeliveryOrderCostParams): RouteRequest {
        return RouteRequest(
            pickupPoint = from.route.pickupPoint,
            dropoffPoint = from.route.dropoffPoint,
            paymentMethod = from.paymentMethod,
            door = from.toDoor,
            cityId = from.cityId
        )
    }

}
