/*
 * Maps an order change estimate response to ActiveOrderChangeEstimate, taking fare id, cost and
 * currency symbol directly and using a discount of 0 when the promo or its discount is missing.
 */
package app.mapper.order

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.order.OrderEstimatesResponse
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate

class OrderEstimatesMapper : BaseMapper<OrderEstimatesResponse, ActiveOrderChangeEstimate>() {

    override fun map(from: OrderEstimatesResponse) = ActiveOrderChangeEstimate(
            from.fareId,
            from.orderCostInfo.cost,
            from.activeOrderPromo?.discount?.amount ?: 0,
            from.orderCostInfo.currencySymbol)
}
