/*
 * Builds a fare estimates request from an active ride order plus the fare id and cashback flag
 * fixed at construction. map gathers the payment method, route points, feed time and ride
 * conditions through private helpers and passes them along with the order's UID. The sixth
 * argument is always null and the seventh always false.
 */
package app.mapper.order

import app.util.formatFullAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.DiscountPaymentMethod
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest
import ua.com.renritra.domain.models.order.create.PointFareEstimates
import ua.com.renritra.domain.models.order.create.RideCondition
import ua.com.renritra.domain.models.order.create.RouteFareEstimates

class FareEstimatesRequestMapper(private val fareId: String, private val useCashback: Boolean) :
    BaseMapper<RideHailingActiveOrder, FareEstimatesRequest>() {

    override fun map(from: RideHailingActiveOrder): FareEstimatesRequest {
        val paymentMethod = mapPaymentMethod(from)
        val route = mapRouteEstimates(from)
        // Feed time in milliseconds is divided by 1000 to get seconds, so 90500 ms gives 90; the
        // value is null when no feed time is set.
        val date = from.parameters.feedTime?.time?.div(1000)
        val conditions = mapConditions(from)
        return FareEstimatesRequest(
            fareId,
            date,
            conditions,
            route,
            paymentMethod,
            null,
            false,
            from.UID,
            useCashback
        )
    }

    private fun mapConditions(order: RideHailingActiveOrder): List<RideCondition> {
        // An absent condition list gives an empty list rather than null.
        return order.parameters.additionalConditions
            ?.map { RideCondition(it.code, it.comment) }
            ?: emptyList()
    }

    private fun mapRouteEstimates(order: RideHailingActiveOrder): RouteFareEstimates {
        // Each point keeps its coordinates as doubles plus its formatted full address; with no
        // route or no points, the route is empty.
        val points = order.parameters.route?.routePoints?.map {
            PointFareEstimates(
                it.lat.toDouble(),
                it.lng.toDouble(),
                it.formatFullAddress()
            )
        }
        return RouteFareEstimates(points ?: emptyList())
    }

    private fun mapPaymentMethod(order: RideHailingActiveOrder): DiscountPaymentMethod {
        return DiscountPaymentMethod(
                order.paymentMethodId,
                order.paymentType ?: "CASH"
        )
    }

}
