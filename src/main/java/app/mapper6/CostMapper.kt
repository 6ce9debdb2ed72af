package app.mapper6

import ua.com.renritra.domain.models.order.create.CostParams
import delivery.request.RouteRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Copies cost parameters into a route request field by field, with no defaults or validation.
 */
class CostMapper : BaseMapper<CostParams, RouteRequest>() {

    override fun map(from: CostParams): RouteRequest {
        return RouteRequest(
            pickup = from.route.pickup,
            dropoff = from.route.dropoff,
            paymentMethod = from.paymentMethod,
            isToDoor = from.toDoor,
            cityId = from.cityId
        )
    }

}
